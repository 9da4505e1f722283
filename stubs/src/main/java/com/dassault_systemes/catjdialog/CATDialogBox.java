// Stands in for the host's dialog box: the OK button's title and whether it is enabled; a user
// presses OK (only while enabled) or Cancel, each sending its notification.
package com.dassault_systemes.catjdialog;

public class CATDialogBox extends CATDialog
{
   private boolean _okEnabled = true;
   private String  _okTitle   = "OK";

   public void setOKEnable(boolean okEnabled)
   {
      _okEnabled = okEnabled;
   }

   public boolean isOKEnabled()
   {
      return _okEnabled;
   }

   public void setOKTitle(String okTitle)
   {
      _okTitle = okTitle;
   }

   public void pressOK()
   {
      if (_okEnabled) send("OK");
   }

   public void pressCancel()
   {
      send("Cancel");
   }

   protected String describe()
   {
      return "OK \"" + _okTitle + "\" " + (_okEnabled ? "enabled" : "disabled");
   }
}
