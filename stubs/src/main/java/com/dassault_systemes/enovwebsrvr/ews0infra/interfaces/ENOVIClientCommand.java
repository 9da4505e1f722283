// Stands in for the host's server command interface: named parameters, execute() and the
// messages (title and text) that the run left.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import java.util.List;

public interface ENOVIClientCommand
{
   void setParameter(String name, Object value);

   /**
    * @return true when all went through
    */
   boolean execute();

   List<String[]> getMessages();
}
