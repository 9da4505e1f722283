// Stands in for the host's session: holds the logon token, the object the user has selected (the
// one a command works on), the message stack and the dialog that is stacked and still open.
package com.dassault_systemes.catjsystem;

import java.util.ArrayList;
import java.util.List;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class CATSession
{
   private String          _logonToken;
   private ENOVIDataObject _selectedObject;
   private List<String[]>  _messages = new ArrayList<>();
   private CATDialog       _dialog;

   public CATSession(String logonToken)
   {
      _logonToken = logonToken;
   }

   public String getLogonToken()
   {
      return _logonToken;
   }

   public ENOVIDataObject getSelectedObject()
   {
      return _selectedObject;
   }

   public void setSelectedObject(ENOVIDataObject selectedObject)
   {
      _selectedObject = selectedObject;
   }

   /**
    * The message stack: each message is a title and a text.
    */
   public List<String[]> getMessages()
   {
      return _messages;
   }

   public CATDialog getDialog()
   {
      return _dialog;
   }

   public void setDialog(CATDialog dialog)
   {
      _dialog = dialog;
   }
}
