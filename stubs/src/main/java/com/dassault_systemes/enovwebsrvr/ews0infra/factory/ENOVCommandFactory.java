// Stands in for the host's server command factory: gives the two task link commands by name.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

public class ENOVCommandFactory
{
   /**
    * @return the command of that name, or null when there is none
    */
   public static ENOVIClientCommand createClientCommand(String name, String logonToken)
   {
      switch (name)
      {
         case "CreateTaskLinkCmd":
            return new CreateTaskLinkCmd();
         case "DeleteTaskLinkCmd":
            return new DeleteTaskLinkCmd();
         default:
            return null;
      }
   }
}
