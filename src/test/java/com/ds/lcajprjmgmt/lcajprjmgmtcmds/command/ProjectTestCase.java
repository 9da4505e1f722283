/*
 * Shared setup for the dialog tests: each test gets a fresh project P1 with tasks T1 to T4 as the
 * session's selected object. Standard output is captured so that tests can read what the dialogs
 * printed. Helpers look widgets up by name in the dialog that the session currently holds.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.command;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * A project with tasks T1 to T4 selected in a session, as the example sets it up, and what the
 * user sees on standard output.
 */
public abstract class ProjectTestCase
{
   protected ENOVDataObject        _project = new ENOVDataObject("Project", "P1");
   protected ENOVDataObject        _t1      = new ENOVDataObject("Task", "T1");
   protected CATSession            _session = new CATSession("test");
   /**
    * Collects everything printed from selectProject on; output() returns all of it, not only the
    * last command's lines.
    */
   private   ByteArrayOutputStream _out     = new ByteArrayOutputStream();
   /**
    * Saved at construction so restoreOutput can put the real stream back after each test.
    */
   private   PrintStream           _stdout  = System.out;

   @Before
   public void selectProject()
   {
      // T1 is the same object as _t1, so links a command makes on the project's first task show up
      // through _t1.
      _project.addRelatedObject("Tasks", _t1);
      for (String task : new String[] {"T2", "T3", "T4"})
      {
         _project.addRelatedObject("Tasks", new ENOVDataObject("Task", task));
      }
      _session.setSelectedObject(_project);
      System.setOut(new PrintStream(_out, true));
   }

   @After
   public void restoreOutput()
   {
      System.setOut(_stdout);
   }

   protected CATDialog widget(String name)
   {
      // Needs an open dialog: after Cancel the session holds null, and this throws a
      // NullPointerException.
      return _session.getDialog().getWidget(name);
   }

   protected CATTable table(String name)
   {
      return (CATTable) widget(name);
   }

   protected CATDialogBox dialogBox()
   {
      return (CATDialogBox) widget("_dialogBox");
   }

   protected List<String> successorsOfT1()
   {
      List<String> uuids = new ArrayList<>();
      // Reads T1's SuccessorTasks in relation order and gives an empty list when there are none.
      for (ENOVIDataObject successor : _t1.getRelatedObjects("SuccessorTasks"))
      {
         uuids.add(successor.getObjectUUID());
      }
      return uuids;
   }

   protected String output()
   {
      return _out.toString();
   }
}
