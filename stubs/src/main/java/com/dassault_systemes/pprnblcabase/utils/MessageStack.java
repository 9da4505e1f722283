// Stands in for the host's message stack: the session's messages, each a title and a text.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

public class MessageStack
{
   /**
    * Moves the command's messages onto the session's stack.
    */
   public static void pushMessages(ENOVIClientCommand command, CATSession session)
   {
      session.getMessages().addAll(command.getMessages());
      command.getMessages().clear();
   }

   public static void pushErrorMessage(String title, String text, CATSession session)
   {
      session.getMessages().add(new String[] {title, text});
   }

   public static void clearStack(CATSession session)
   {
      session.getMessages().clear();
   }
}
