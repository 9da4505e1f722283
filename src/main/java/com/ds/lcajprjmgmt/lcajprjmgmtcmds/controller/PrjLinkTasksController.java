package com.ds.lcajprjmgmt.lcajprjmgmtcmds.controller;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebRelationships;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class PrjLinkTasksController extends LCASingleObjectDialogController 
{
    // Identifies the name of this ENOVJDialogController in traces.
    private static final String 		TRACE_NAME = "LCAJPrjMgmt.LCAJPrjMgmtCmds.PrjLinkTasksController" ;  

    private String                  _selectedRelation = "Tasks";
    /**
     * Overwritten in OnOK and OnLinkTypeSelected with the combo's localized text, which is not
     * what is sent to the command.
     */
    private String                  _selectedLinkType = "FS";     			 // FS for default . Check this field for overriding the initial value
    /**
     * Replaced by the lag text field's content in OnOK before the command runs.
     */
    private String                  _specifiedLagTime = "0";					 // 0 for default. Check this field for overriding the initial value
    
    protected ENOVIDataObject[]     _relObjs;
    protected ENOVIDataObject[]     _requiredRelObjs;
    
    protected ENOVDataTableModel    _model;
    protected ENOVDataTableModel    _model2; 
    
    public  CATDialogBox            _dialogBox;
    public  CATComboBox             _taskLinkTypes;    
    public  CATTextField            _lagTime;
   
    public  CATWebPartFrame         _borderRelObjects;
    public  CATTable                _table1;
    
    public  CATWebPartFrame         _borderRelObjects2;
    public  CATTable                _table2;
   
   /**
    * Constructor
    */
   public PrjLinkTasksController() {
      WSTrace trace        = WSTraceMgr.startMethod(TRACE_NAME,
                                                    "PrjLinkTasksController::PrjLinkTasksController"); 
      trace.endMethod();
   }

   /**
    * IMPLEMENTATION method to handle Cancel button on dialog
		* @param 	myDialog the dialog which transmits a notification
		* @param 	ni the notification ID (do not set a specific value because that's done in the clbackOnNotification defined in the binding mapping file)
		* @param 	data the user information
		* @return void no value to return  
    */   
   public void OnCancel(CATDialog myDialog, CATNotification ni, Object data) 
   {
      super.onCancel(myDialog, ni, data);  
   }
  
   /**
	* Initialize the dialog
	* @param 	myDialog the dialog which transmits a notification
	* @param 	ni the notification ID (do not set a specific value because that's done in the clbackOnNotification defined in the binding mapping file)
	* @param 	data the user information
	* @return 	void no value to return  
	*/
   public void OnCreate(CATDialog myDialog, CATNotification ni, Object data) 
   {
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                             "PrjLinkTasksController::onCreate");
      
      try
      {
         super.onCreate(myDialog, ni, data);
         if(null == _dialogBox) throw new Exception("_dialogBox is null!");
         
         // Disable OK button
         _dialogBox.setOKEnable(false); 
         // Init Parent Project Objects
         initRelObjects(myDialog);
         
         //-------------------------------------------------------------------
         // To get the title of the command dialog box from a resource file
         //-------------------------------------------------------------------
         String defaultMsg   = "Link Tasks";
         String msgID        = "LinkTasksTitle";
         // Title comes from the resource for this dialog's XML name, with "Link Tasks" as the
         // fallback.
         String linkTasks    = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID, defaultMsg); 
         
         _dialogBox.setOKTitle(linkTasks); 
      }
      catch(Exception e)
      {
         trace.printError(e);
      }
      finally
      {
         trace.endMethod();
      }
   }
	  
   /**
		* Initialize the static relationship buttons and objects.
    */	  
   protected void initRelObjects(CATDialog myDialog) 
   {
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                                      "PrjLinkTasksController::initRelObjects");  
      try
      {      
         if(null == _dataObj) throw new Exception("_dataObj is null!");
         if(null == _dataObj.getWebType()) throw new Exception("getWebType is null!");
         
         // Retrieve the current passed object (e.g., Project)
         _relObjs = _dataObj.getRelatedObjects(_selectedRelation);
         _dialogBox.setOKEnable(_relObjs != null && _relObjs.length > 0); // enable the OK button

         //Default, set the type to the first related dataobject type to ensure it is ok               
         ENOVWebRelationships relationships  = _dataObj.getWebType().getRels();
         if(null == relationships) throw new Exception("rels is null!");
         String type                         = relationships.getDisplayType(_selectedRelation);

         if(type == null && _relObjs != null && _relObjs.length > 0)
            type = _relObjs[0].getObjectType();
         
         // Build model using selected objects , construct attribute list if needed here
         _model = new ENOVDataTableModel(_dialog, 
                                         type, 
                                         _relObjs, 
                                         LCAJDialogUtils.getLogonToken(_session));

         if(null == _table1 ) throw new Exception("_table1 is null!");
         
         // Set the model to the table
         _table1.setKeyModel(_model);  

         // Single selection keeps one source task; OnRowSelect and OnOK use only the first
         // selected key.
         _table1.setMultipleSelection(false);
      }
      catch(Exception ex)
      {
         trace.printError(ex);
      }
      finally
      {   
         trace.endMethod();
      }
   }
	  
   /**
	 * Fill the combo box with the localized task link types.
	 */
   public void OnDocumentChanged(CATDialog arg0, CATNotification arg1, Object arg2) 
   {
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                             "PrjLinkTasksController::OnDocumentChanged");  
      try
      {
         if(null == _taskLinkTypes ) throw new Exception("_taskLinkTypes is null!");
         
         // Init combo box with task link types
         String[] comboBoxContent = new String[5];  
         
         String defaultMsg0   = "FF";
         String msgID0        = defaultMsg0;
         comboBoxContent[0]   = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID0, defaultMsg0);
		 
         String defaultMsg1   = "FS";
         String msgID1        = defaultMsg1;
         comboBoxContent[1]   = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID1, defaultMsg1);
		 
         String defaultMsg2   = "SF";
         String msgID2        = defaultMsg2;
         comboBoxContent[2]   = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID2, defaultMsg2);
		 
         String defaultMsg3   = "SS";
         String msgID3        = defaultMsg3;
         comboBoxContent[3]   = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID3, defaultMsg3);
		 
         String defaultMsg4   = "ParentLink";
         String msgID4        = defaultMsg4;
         comboBoxContent[4]   = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), msgID4, defaultMsg4);
  
         _taskLinkTypes.setItems(comboBoxContent);  
      }
      catch(Exception e) 
      {
         trace.printError(e);
      } 
      finally 
      {
         trace.endMethod();
      }
   }
   
   /**
    * IMPLEMENTATION method to handle OK button on dialog
		* @param 	myDialog the dialog which transmits a notification
		* @param 	ni the notification ID (do not set a specific value because that's done in the clbackOnNotification defined in the binding mapping file)
		* @param 	data the user information
		* @return void no value to return  
    */
   public void OnOK(CATDialog myDialog, CATNotification ni, Object data) 
   {
      WSTrace trace        = WSTraceMgr.startMethod(TRACE_NAME,                                                    
                                                      "PrjLinkTasksController::OnOK"); 
      boolean bOk = false;
      String FF			= "FF";
      String FS			= "FS";
      String SF			= "SF";
      String SS			= "SS";
      String ParentLink = "ParentLink";
      
      try
      {     
         if(null == _model) throw new Exception("_model is null!");
         if(null == _model2) throw new Exception("_model2 is null!");
         
         // Get selected rows
         String[] selectedRowKeys = _table1.getSelectedKeys(); // used to return selected objects
         String[] selectedRowKeys2 = _table2.getSelectedKeys(); // used to return selected objects2
         _selectedLinkType		  = _taskLinkTypes.getSelection();
         
         // Maps the combo index to the code sent as "Constraint"; the order must stay in step with
         // OnDocumentChanged. Index 1 gives "FS".
         String linkTypeCodes[] = {FF, FS, SF, SS, ParentLink };
         int index_Val	  = _taskLinkTypes.getSelectionIndex();
         String selectedLinkType =null;
         // With no selection the index is negative and the constraint is sent as null.
         if(index_Val >=0)
         {
        	 selectedLinkType = linkTypeCodes[index_Val];
         }

         
        if ((_lagTime == null) || (_lagTime.getText() == null)) {
          	trace.println("Null value for lag time");
        	showStatusMessage(false);
    		return;
         }
        // Read before the selection check, so an invalid lag is reported even when nothing is
        // selected.
        _specifiedLagTime   = _lagTime.getText();
        
        // Check the type of values entered into the lag time text field
        // If it is not an integer, the command is not run
        // and the user is alerted via a status message dialog
        // Parsing only validates the text: "5" passes, "5.0" or "" throws NumberFormatException,
        // and the raw string, not the int, is sent as LagTime.
        Integer.parseInt(_specifiedLagTime);
       

         // Make sure there is a selection   
         if (selectedRowKeys == null || selectedRowKeys.length == 0 || selectedRowKeys2 == null || selectedRowKeys2.length == 0) {
            trace.println("No rows selected before performing command");
            showNoSelectionMessage(false); // no command name
            return; // leave method
         }
         
		      trace.println("The number of selected rows1= "+selectedRowKeys.length);
			  trace.println("The number of selected rows2= "+selectedRowKeys2.length);
			   
         // Copy dataobjects
         ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedRowKeys.length];
         
         if(null == selectedObjects ) throw new Exception("selectedObjects is null!");         
         for (int i = 0; i < selectedRowKeys.length; i++)
         {
            selectedObjects[i] = _model.getKeyObject(selectedRowKeys[i]); 
         }
         
		   ENOVIDataObject[] selectedObjects2 = new ENOVIDataObject[selectedRowKeys2.length];
		   
         if(null == selectedObjects2 ) throw new Exception("selectedObjects2 is null!");
    
		   for (int i = 0; i < selectedRowKeys2.length; i++)
		   {
				 selectedObjects2[i] = _model2.getKeyObject(selectedRowKeys2[i]);
		   }                  

         // Run the command CreateTaskLinkCmd to create the task link
         ENOVIClientCommand cmdTaskLink = ENOVCommandFactory.createClientCommand("CreateTaskLinkCmd", this.getLogonToken());
         
         if (null != cmdTaskLink)
         {
            // Links the single source task to every task selected in the second grid.
            cmdTaskLink.setParameter("object", selectedObjects[0]);
			   cmdTaskLink.setParameter("AttachList", selectedObjects2);
            cmdTaskLink.setParameter("relationship", "SuccessorTasks");
            cmdTaskLink.setParameter("Constraint", selectedLinkType);
			   cmdTaskLink.setParameter("LagTime", _specifiedLagTime);
            
            // Run command 
            bOk = cmdTaskLink.execute();
            
            // Push any messages on stack
            MessageStack.pushMessages(cmdTaskLink, _session);
            trace.println("CreateTaskLinkCmd ok = " + bOk);
            // Status is shown here on the command path and by the catch blocks on an exception; a
            // null command shows no status.
            showStatusMessage(bOk);
         } // null != cmdTaskLink
      }
      
      catch (NumberFormatException ne)
      {
    	  //append localized error messages to message stack and post out
    	  MessageStack.clearStack(_session);  
    	  String idsTitleMsg = "Title.LagTimeError";
    	  String titleMsg = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), idsTitleMsg, idsTitleMsg);
    	  // Message
    	  String idsMsg = "Message.LagTimeError";
    	  String errMsg = JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), idsMsg, idsMsg);
    	  
    	  MessageStack.pushErrorMessage(titleMsg, errMsg, _session);
    	  showStatusMessage(false);
    	  ne.printStackTrace();
      }
      
      catch(Exception e)
      {
         trace.printError(e);
         // e.g. OK pressed before a source task was picked, when _model2 is still null
         showStatusMessage(false);
      }
      
      finally
      {

         trace.endMethod();
      }
   }

   /**
	* Store the task link type selected in the combo box.
    */
   public void OnLinkTypeSelected(CATDialog arg0, CATNotification arg1, Object arg2) 
   {	   
	  WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                             "PrjLinkTasksController::OnLinkTypeSelected");  
      
      try
      {
         if(null == _taskLinkTypes) throw new Exception("_taskLinkTypes is null!");

         // Determine selected task link type from combo box
         _selectedLinkType  = _taskLinkTypes.getSelection();
      }
      catch(Exception e) 
      {
         trace.printError(e);
      } 
      finally 
      {
         trace.endMethod();
      }
	  		
   }
   
   /**
	 * Fill the second grid with the project's tasks other than the selected one.
	 */	
	public void OnRowSelect(CATDialog arg0, CATNotification arg1, Object arg2) 
	{
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                             "PrjLinkTasksController::OnRowSelect");          
      
      try 
      {
         if(null == _table1) throw new Exception("_table1 is null!");
         if(null == _model) throw new Exception("_model is null!");
         if(null == _table2) throw new Exception("_table2 is null!"); // The 2nd grid of Parent Project related objects
                 
         // Get selected rows
         String[] selectedRowKeys = _table1.getSelectedKeys(); // used to return selected objects
         
         // Make sure there is a selection
         if (selectedRowKeys == null || selectedRowKeys.length == 0) {
            trace.println("No rows selected before performing command");
            showNoSelectionMessage(false); // no command name 
            return; // leave method
         }         

         // Copy dataobjects
         ENOVIDataObject[] selectedObjects = new ENOVIDataObject[selectedRowKeys.length];
         
         if(null == selectedObjects ) throw new Exception("selectedObjects is null!");         
         for (int i = 0; i < selectedRowKeys.length; i++)
         {
            selectedObjects[i] = _model.getKeyObject(selectedRowKeys[i]); 
         }

         // Retrieve the current passed object (e.g., Project)
         _relObjs = _dataObj.getRelatedObjects(_selectedRelation);
         if(null == _relObjs) throw new Exception("_relObjs is null!");
                  
		 // copy relobjects to required relobjects array
		 // Size is size of _relObjs - 1 for yourself
		 _requiredRelObjs = new ENOVIDataObject[_relObjs.length-1];	
            
         if(null == _requiredRelObjs ) throw new Exception("_requiredRelObjs is null!");
         
		 int j = 0;
		 ENOVIDataObject firstObject = selectedObjects[0];
		 if (null == firstObject) throw new Exception("firstObject is null");
		 
		 String firstObjectUUID = firstObject.getObjectUUID();
		 
		 // With a null UUID, no task is copied and every slot stays null.
		 if (null != firstObjectUUID) {
			 // The j bound stops the copy when the selected task is not matched; the last task is
			 // then dropped.
			 for (int i=0; i<_relObjs.length && j<_requiredRelObjs.length; i++)
			 {
                    String relObjUUID = null;
                    if (null != _relObjs[i]) {
                       relObjUUID = _relObjs[i].getObjectUUID();
                    }
                   
                    // A null entry has a null UUID and is never equal, so it is copied as a row.
                    if(!firstObjectUUID.equals(relObjUUID)) {
    			       _requiredRelObjs[j] = _relObjs[i];
    			       j++;
                    }
			   } 
		 }
		
         // Enabled whenever the array has slots, even if some remain null.
         _dialogBox.setOKEnable(_requiredRelObjs != null && _requiredRelObjs.length > 0); // enable the OK button		  
                  
         //Default, set the type to the first related dataobject type to ensure it is ok
         ENOVWebRelationships relationships  = _dataObj.getWebType().getRels();         
         if(null == relationships) throw new Exception("rels is null");
         
         String type                         = relationships.getDisplayType(_selectedRelation);
         
         if(type == null && _requiredRelObjs.length > 0 && null != _requiredRelObjs[0])
            type = _requiredRelObjs[0].getObjectType();
         
			// Build model using selected objects
			_model2 = new ENOVDataTableModel(_dialog, 
											 type, 
											 _requiredRelObjs, 
											 LCAJDialogUtils.getLogonToken(_session));
         
         // Set the model to the table         
			_table2.setKeyModel(_model2);
			// Several targets can be linked to the source task in one command.
			_table2.setMultipleSelection(true);
      }
      catch(Exception e) 
      {
         trace.printError(e);
      } 
      finally 
      {
         trace.endMethod();
      }
		
	}		  	
}
