// Stands in for the host's data object interface: a typed object with a UUID and the objects
// related to it by relationship name.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public interface ENOVIDataObject
{
   String getObjectType();

   String getObjectUUID();

   ENOVWebType getWebType();

   /**
    * The objects related under the relationship, an empty array where there are none.
    */
   ENOVIDataObject[] getRelatedObjects(String relationship);
}
