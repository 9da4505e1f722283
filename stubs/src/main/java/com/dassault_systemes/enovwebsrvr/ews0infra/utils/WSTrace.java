// Stands in for the host's method trace: writes trace lines to standard error.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace
{
   private String _prefix;

   public WSTrace(String traceName, String method)
   {
      _prefix = traceName + " " + method + ": ";
   }

   public void println(String text)
   {
      System.err.println(_prefix + text);
   }

   public void printError(Throwable error)
   {
      System.err.println(_prefix + "error: " + error);
   }

   public void endMethod()
   {
      System.err.println(_prefix + "end");
   }
}
