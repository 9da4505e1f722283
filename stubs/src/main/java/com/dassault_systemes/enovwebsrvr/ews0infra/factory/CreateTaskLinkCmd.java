// Stands in for the host's server command CreateTaskLinkCmd: relates each task of "AttachList"
// to "object" under "relationship", one message a link naming both tasks, the "Constraint" and
// the "LagTime".
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

class CreateTaskLinkCmd extends TaskLinkCmd
{
   public boolean execute()
   {
      ENOVDataObject object       = (ENOVDataObject) _parameters.get("object");
      String         relationship = (String) _parameters.get("relationship");
      for (ENOVIDataObject task : (ENOVIDataObject[]) _parameters.get("AttachList"))
      {
         object.addRelatedObject(relationship, task);
         _messages.add(new String[] {"CreateTaskLinkCmd",
                                     "Linked " + object.getObjectUUID() + " to " + task.getObjectUUID()
                                     + " (" + _parameters.get("Constraint") + ", lag " + _parameters.get("LagTime") + ")"});
      }
      return true;
   }
}
