// Stands in for the host's server: what its task link commands share, their parameters and the
// messages a run leaves.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

abstract class TaskLinkCmd implements ENOVIClientCommand
{
   protected Map<String, Object> _parameters = new HashMap<>();
   protected List<String[]>      _messages   = new ArrayList<>();

   public void setParameter(String name, Object value)
   {
      _parameters.put(name, value);
   }

   public List<String[]> getMessages()
   {
      return _messages;
   }
}
