// Stands in for the host's server command DeleteTaskLinkCmd: removes each task of "DetachList"
// from the "relationship" of "object", one message a removed link, and a message and false for a
// task that was not linked there.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

class DeleteTaskLinkCmd extends TaskLinkCmd
{
   public boolean execute()
   {
      ENOVDataObject object       = (ENOVDataObject) _parameters.get("object");
      String         relationship = (String) _parameters.get("relationship");
      boolean        ok           = true;
      for (ENOVIDataObject task : (ENOVIDataObject[]) _parameters.get("DetachList"))
      {
         String link = object.getObjectUUID() + " to " + task.getObjectUUID();
         if (object.removeRelatedObject(relationship, task))
         {
            _messages.add(new String[] {"DeleteTaskLinkCmd", "Removed link from " + link});
         }
         else
         {
            _messages.add(new String[] {"DeleteTaskLinkCmd", "No " + relationship + " link from " + link});
            ok = false;
         }
      }
      return ok;
   }
}
