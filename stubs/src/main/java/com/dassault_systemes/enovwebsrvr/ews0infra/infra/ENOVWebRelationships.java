// Stands in for the host's relationships of a web type: the display type set for each
// relationship name.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import java.util.HashMap;
import java.util.Map;

public class ENOVWebRelationships
{
   private Map<String, String> _displayTypes = new HashMap<>();

   public void setDisplayType(String relationship, String displayType)
   {
      _displayTypes.put(relationship, displayType);
   }

   /**
    * The display type set for the relationship, or null.
    */
   public String getDisplayType(String relationship)
   {
      return _displayTypes.get(relationship);
   }
}
