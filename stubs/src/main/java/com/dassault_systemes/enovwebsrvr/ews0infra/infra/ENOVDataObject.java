// Stands in for the host's data objects: an in-memory object with a type, a UUID, its web type
// and the objects related to it by relationship name, which the host and its server commands
// relate and unrelate.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class ENOVDataObject implements ENOVIDataObject
{
   private String                             _objectType;
   private String                             _objectUUID;
   private ENOVWebType                        _webType = new ENOVWebType();
   private Map<String, List<ENOVIDataObject>> _related = new HashMap<>();

   public ENOVDataObject(String objectType, String objectUUID)
   {
      _objectType = objectType;
      _objectUUID = objectUUID;
   }

   public String getObjectType()
   {
      return _objectType;
   }

   public String getObjectUUID()
   {
      return _objectUUID;
   }

   public ENOVWebType getWebType()
   {
      return _webType;
   }

   public ENOVIDataObject[] getRelatedObjects(String relationship)
   {
      return _related.getOrDefault(relationship, new ArrayList<>()).toArray(new ENOVIDataObject[0]);
   }

   public void addRelatedObject(String relationship, ENOVIDataObject object)
   {
      _related.computeIfAbsent(relationship, name -> new ArrayList<>()).add(object);
   }

   /**
    * @return false when the object was not related under the relationship
    */
   public boolean removeRelatedObject(String relationship, ENOVIDataObject object)
   {
      return _related.getOrDefault(relationship, new ArrayList<>()).remove(object);
   }
}
