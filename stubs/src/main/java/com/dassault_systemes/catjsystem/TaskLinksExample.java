// Stands in for the host's part and no more: puts a project with tasks T1 to T4 (T4 a child of
// T1) into a session as the selected object, then runs Link Tasks and Delete Task Links as a user
// would, printing the dialogs and T1's successor tasks after each command.
package com.dassault_systemes.catjsystem;

import java.util.Arrays;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class TaskLinksExample
{
   public static void main(String[] args)
   {
      ENOVDataObject project = new ENOVDataObject("Project", "P1");
      project.getWebType().getRels().setDisplayType("Tasks", "Task");
      for (String task : new String[] {"T1", "T2", "T3", "T4"})
      {
         project.addRelatedObject("Tasks", new ENOVDataObject("Task", task));
      }
      ENOVDataObject  t1      = (ENOVDataObject) project.getRelatedObjects("Tasks")[0];
      t1.addRelatedObject("ChildTasks", project.getRelatedObjects("Tasks")[3]);
      CATSession      session = new CATSession("example");
      session.setSelectedObject(project);

      new com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjlinktasks.ProjectAction().execute(session);
      CATDialog dialog = session.getDialog();
      dialog.print();
      ((CATTable) dialog.getWidget("_table1")).select("T1");
      dialog.print();
      ((CATTable) dialog.getWidget("_table2")).select("T2", "T3");
      ((CATComboBox) dialog.getWidget("_taskLinkTypes")).pick(1);
      ((CATTextField) dialog.getWidget("_lagTime")).type("2");
      ((CATDialogBox) dialog.getWidget("_dialogBox")).pressOK();
      printSuccessors(t1);

      new com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjdeletetasklinks.ProjectAction().execute(session);
      dialog = session.getDialog();
      ((CATTable) dialog.getWidget("_table")).select("T1");
      dialog.print();
      ((CATTable) dialog.getWidget("_table2")).select("T2");
      ((CATDialogBox) dialog.getWidget("_dialogBox")).pressOK();
      printSuccessors(t1);
   }

   private static void printSuccessors(ENOVIDataObject task)
   {
      System.out.print(task.getObjectUUID() + " successors:");
      Arrays.stream(task.getRelatedObjects("SuccessorTasks")).forEach(successor -> System.out.print(" " + successor.getObjectUUID()));
      System.out.println();
   }
}
