// Stands in for the host's grid model: a row for each non-null data object, keyed by its UUID.
package com.dassault_systemes.pprnblcabase.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class ENOVDataTableModel
{
   private Map<String, ENOVIDataObject> _rows = new LinkedHashMap<>();

   public ENOVDataTableModel(CATDialog dialog, String type, ENOVIDataObject[] objects, String logonToken)
   {
      for (ENOVIDataObject object : objects)
      {
         if (object != null) _rows.put(object.getObjectUUID(), object);
      }
   }

   public Set<String> getKeys()
   {
      return _rows.keySet();
   }

   public ENOVIDataObject getKeyObject(String key)
   {
      return _rows.get(key);
   }
}
