// Stands in for the host's trace manager: starts a method's trace.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr
{
   public static WSTrace startMethod(String traceName, String method)
   {
      return new WSTrace(traceName, method);
   }
}
