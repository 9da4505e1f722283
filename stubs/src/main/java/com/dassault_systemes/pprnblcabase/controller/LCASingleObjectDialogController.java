// Stands in for the host's controller base of a dialog on one object: what the host hands it, the
// dialog's strings, and the status and no-selection messages, printed to standard output.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class LCASingleObjectDialogController
{
   public CATSession      _session;
   public CATDialog       _dialog;
   public ENOVIDataObject _dataObj;
   public LCABaseCommand  _lcaCmdObject;

   public void onCreate(CATDialog dialog, CATNotification ni, Object data)
   {
   }

   /**
    * Closes the dialog: the session no longer holds it.
    */
   public void onCancel(CATDialog dialog, CATNotification ni, Object data)
   {
      _session.setDialog(null);
   }

   public String getLogonToken()
   {
      return LCAJDialogUtils.getLogonToken(_session);
   }

   public String getStringValue(String id, String defaultValue)
   {
      return JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), id, defaultValue);
   }

   /**
    * Prints whether the command succeeded, then each stacked message, and clears the stack.
    */
   public void showStatusMessage(boolean ok)
   {
      System.out.println(LCAJDialogUtils.getXMLDlgName(_dialog) + (ok ? " succeeded" : " failed"));
      for (String[] message : _session.getMessages())
      {
         System.out.println("   " + message[0] + ": " + message[1]);
      }
      MessageStack.clearStack(_session);
   }

   public void showNoSelectionMessage(boolean flag)
   {
      System.out.println(LCAJDialogUtils.getXMLDlgName(_dialog) + ": nothing is selected");
   }
}
