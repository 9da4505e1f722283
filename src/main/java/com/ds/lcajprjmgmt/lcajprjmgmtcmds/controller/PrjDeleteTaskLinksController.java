package com.ds.lcajprjmgmt.lcajprjmgmtcmds.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebRelationships;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class PrjDeleteTaskLinksController extends LCASingleObjectDialogController
{
    // Identifies the name of this ENOVJDialogController in traces.
    private static final String TRACE_NAME = "LCAJPrjMgmt.LCAJPrjMgmtCmds.PrjDeleteTaskLinksController" ;  
    
    private String                  _selectedRelation   = "Tasks";
    protected ENOVIDataObject[]     _relObjs;
    protected ENOVIDataObject[]     _requiredRelObjs;
    protected ENOVIDataObject[]     _childTasks;
    protected ENOVDataTableModel    _model;
    protected ENOVDataTableModel    _model2;  
    
    public  CATWebPartFrame         _borderRelObjects;
    public  CATTable                _table;
    
    public  CATWebPartFrame         _borderRelObjects2;
    public  CATTable                _table2;
    
    public  CATDialogBox            _dialogBox;

   /**
    * Constructor
    */
   public PrjDeleteTaskLinksController() {
      WSTrace trace        = WSTraceMgr.startMethod(TRACE_NAME,
                                                    "PrjDeleteTaskLinksController::PrjDeleteTaskLinksController"); 
      trace.endMethod();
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
                                                      "PrjDeleteTaskLinksController::OnOK"); 
      boolean bOk = false;
      
      try
      {     
         // _model2 exists only after a row of the first table was selected, so OK before any row
         // selection ends here and reports failure.
         if(null == _model) throw new Exception("_model is null!");
         if(null == _model2) throw new Exception("_model2 is null!");
         
         // Get selected rows
         String[] selectedRowKeys = _table.getSelectedKeys(); // used to return selected objects
         String[] selectedRowKeys2 = _table2.getSelectedKeys(); // used to return selected objects2

         // Make sure there is a selection   
         if (selectedRowKeys == null || selectedRowKeys.length == 0 || selectedRowKeys2 == null || selectedRowKeys2.length == 0) {
            trace.println("No rows selected before performing command");
            // Both grids need a selection: the first gives the source task, the second the tasks
            // to detach.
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
            // Only the first entry is sent to the command; the first table is single-selection, so
            // one key is expected.
            selectedObjects[i] = _model.getKeyObject(selectedRowKeys[i]); 
         }
         
		   ENOVIDataObject[] selectedObjects2 = new ENOVIDataObject[selectedRowKeys2.length];
		   
         if(null == selectedObjects2 ) throw new Exception("selectedObjects2 is null!");
         for (int i = 0; i < selectedRowKeys2.length; i++)
		   {
				 selectedObjects2[i] = _model2.getKeyObject(selectedRowKeys2[i]);
		   }                  

         // Picked successors and picked child tasks are detached by one command each, under the
         // relationship of the list they came from; the status reports success only if all succeed.
         boolean bAllOk = true;
         List<ENOVIDataObject> childTasks = Arrays.asList(_childTasks);
         for (String relationship : new String[] {"SuccessorTasks", "ChildTasks"})
         {
            List<ENOVIDataObject> detachList = new ArrayList<ENOVIDataObject>(Arrays.asList(selectedObjects2));
            detachList.removeIf(task -> childTasks.contains(task) != relationship.equals("ChildTasks"));
            if (detachList.isEmpty()) continue;
            boolean bDetached = false;

            // Run the command DeleteTaskLinkCmd to delete the task link
            ENOVIClientCommand cmdTaskLink = ENOVCommandFactory.createClientCommand("DeleteTaskLinkCmd", this.getLogonToken());
            
            if (null != cmdTaskLink)
            {
               // The link is removed from the single selected task to every task of this list.
               cmdTaskLink.setParameter("object", selectedObjects[0]);
               cmdTaskLink.setParameter("DetachList", detachList.toArray(new ENOVIDataObject[0]));
               cmdTaskLink.setParameter("relationship", relationship);
               
               // Run command
               bDetached = cmdTaskLink.execute();
               
               // Push any messages on stack
               MessageStack.pushMessages(cmdTaskLink, _session);
               trace.println("DeleteTaskLinkCmd ok = " + bDetached);
            } // null != cmdTaskLink
            bAllOk = bAllOk && bDetached;
         }
         bOk = bAllOk;
      }
      catch(Exception ex)
      {
         // Any failure, including a missing table, lands here; bOk stays false so the status
         // below reports failure.
         trace.printError(ex);
      }
      finally
      {
         trace.endMethod();
      }
      // Runs on every path except the early no-selection return, which has already shown its
      // own message.
      showStatusMessage(bOk);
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
                                             "PrjDeleteTaskLinksController::onCreate");  
      
      try
      {
         super.onCreate(myDialog, ni, data);
         if(null == _dialogBox) throw new Exception("_dialogBox is null!");
         
         // Disable OK button
         _dialogBox.setOKEnable(false);    
         
         // OK is disabled first; initRelObjects enables it again only when the object has related
         // tasks.
         initRelObjects(myDialog);
         
         //-------------------------------------------------------------------
         // To get the title of the command dialog box from a resource file
         //-------------------------------------------------------------------
         
         String commandName  = _lcaCmdObject.getName();
         String idsCmd       = "CommandButton." +   commandName;
         String idsCmdTitle  = idsCmd + "." +  "Title";
         String defValue     = "Delete Task Links";        
         // Looks up "CommandButton.<command name>.Title", falling back to the English default when
         // no resource exists.
         String cmdTitle     = this.getStringValue(idsCmdTitle, defValue);                  
         _dialogBox.setOKTitle(cmdTitle); 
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
                                                      "PrjDeleteTaskLinksController::initRelObjects");  
      try
      {      
         if(null == _dataObj) throw new Exception("_dataObj is null!");
         if(null == _dataObj.getWebType()) throw new Exception("getWebType is null!");
         
         // Retrieve the current passed object (e.g., Project)
         _relObjs = _dataObj.getRelatedObjects(_selectedRelation);
         // OK stays disabled when the relationship returns null or no tasks.
         _dialogBox.setOKEnable(_relObjs != null && _relObjs.length > 0); // enable the OK button

         //Default, set the type to the first related dataobject type to ensure it is ok               
         ENOVWebRelationships relationships  = _dataObj.getWebType().getRels();
         if(null == relationships) throw new Exception("rels is null!");
         String type                         = relationships.getDisplayType(_selectedRelation);

         // When the relationship has no display type, the first task's type is used so the model
         // has a column layout; it stays null when there are no tasks.
         if(type == null && _relObjs != null && _relObjs.length > 0)
            type = _relObjs[0].getObjectType();
         
         // Build model using selected objects , construct attribute list if needed here
         _model = new ENOVDataTableModel(_dialog, 
                                         type, 
                                         _relObjs, 
                                         LCAJDialogUtils.getLogonToken(_session));

         if(null == _table ) throw new Exception("_table is null!");
         
         // Set the model to the table
         _table.setKeyModel(_model);  

         // Single selection keeps the first table to one source task for OnRowSelect and OnOK.
         _table.setMultipleSelection(false);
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
	  
   public void OnDocumentChanged(CATDialog arg0, CATNotification arg1, Object arg2) 
   {
   }
   
   /**
	 * Retrieve the successor and child tasks of the selected task into the second grid.
	 */	
	public void OnRowSelect(CATDialog arg0, CATNotification arg1, Object arg2) 
	{
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
                                             "PrjDeleteTaskLinksController::OnRowSelect");          
      
      try 
      {
         if(null == _table) throw new Exception("_table is null!");
         if(null == _model) throw new Exception("_model is null!");
         if(null == _table2) throw new Exception("_table2 is null!"); // The 2nd grid of Parent Project related objects
                 
         // Get selected rows
         String[] selectedRowKeys = _table.getSelectedKeys(); // used to return selected objects
         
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

         // A null list counts as no tasks, so the second grid never keeps the previous task's rows.
         ENOVIDataObject succTasks[] = selectedObjects[0].getRelatedObjects("SuccessorTasks");
         if(null == succTasks) succTasks = new ENOVIDataObject[0];
         
         ENOVIDataObject childTasks[] = selectedObjects[0].getRelatedObjects("ChildTasks");
         if(null == childTasks) childTasks = new ENOVIDataObject[0];
         
         // Successors come first, then children; e.g. 2 successors and 3 children give 5 rows,
         // children at indices 2 to 4.
         _relObjs = new ENOVIDataObject[succTasks.length + childTasks.length];
         if(null == _relObjs) throw new Exception("_relObjs is null!");
         
         System.arraycopy(succTasks, 0, _relObjs, 0, succTasks.length);
         System.arraycopy(childTasks, 0, _relObjs, succTasks.length, childTasks.length);
                  
         // copy relobjects to required relobjects array
         int size = _relObjs.length;
         _requiredRelObjs = new ENOVIDataObject[size];
         if(null == _requiredRelObjs ) throw new Exception("_requiredRelObjs is null!");
         
         for (int i=0; i<size; i++)
         {
			 _requiredRelObjs[i] = _relObjs[i]; 
         }	
         // With no successors or children, OK is disabled and the second grid is empty.
         _dialogBox.setOKEnable(_requiredRelObjs != null && _requiredRelObjs.length > 0); // enable the OK button		  
         //Default, set the type to the first related dataobject type to ensure it is ok
         ENOVWebRelationships relationships  = _dataObj.getWebType().getRels();         
         if(null == relationships) throw new Exception("rels is null");
         
         String type                         = relationships.getDisplayType(_selectedRelation);
         
         if(type == null && _requiredRelObjs.length > 0 && null != _requiredRelObjs[0])
            type = _requiredRelObjs[0].getObjectType();
         
			// Build model using selected objects
			_childTasks = childTasks;
			_model2 = new ENOVDataTableModel(_dialog, 
											 type, 
											 _requiredRelObjs, 
											 LCAJDialogUtils.getLogonToken(_session));
         
         // Set the model to the table         
			_table2.setKeyModel(_model2);
			// Several linked tasks can be picked and detached in one command.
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
