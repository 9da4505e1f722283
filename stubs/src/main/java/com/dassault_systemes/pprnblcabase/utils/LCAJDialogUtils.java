// Stands in for the host's dialog helpers: the session's logon token and a dialog's name.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;

public class LCAJDialogUtils
{
   public static String getLogonToken(CATSession session)
   {
      return session.getLogonToken();
   }

   public static String getXMLDlgName(CATDialog dialog)
   {
      return dialog.getName();
   }
}
