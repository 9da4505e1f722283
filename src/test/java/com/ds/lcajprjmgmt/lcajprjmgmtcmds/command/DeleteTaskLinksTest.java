/*
 * Drives the Delete Task Links dialog as a user would on project P1, where T1 has successors T2
 * and T3 and child T4, and checks which of T1's links remain and what is printed. Each test opens
 * the dialog with execute, picks a source task in _table, picks linked tasks in _table2 and
 * presses OK. JUnit 4 runs the inherited selectProject before linkT1, so the tasks already exist
 * when the links are added.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjdeletetasklinks.ProjectAction;

public class DeleteTaskLinksTest extends ProjectTestCase
{
   @Before
   public void linkT1()
   {
      // Index 0 is T1, so indexes 1 to 3 are T2, T3 and T4, in the order selectProject added them.
      _t1.addRelatedObject("SuccessorTasks", _project.getRelatedObjects("Tasks")[1]);
      _t1.addRelatedObject("SuccessorTasks", _project.getRelatedObjects("Tasks")[2]);
      _t1.addRelatedObject("ChildTasks", _project.getRelatedObjects("Tasks")[3]);
   }

   @Test
   public void deletesPickedLinkOfSourceTask()
   {
      new ProjectAction().execute(_session);
      table("_table").select("T1");
      // The second grid lists the source's successors and then its children, so T4 follows T2 and
      // T3.
      assertEquals(Arrays.asList("T2", "T3", "T4"), new ArrayList<>(table("_table2").getKeyModel().getKeys()));
      table("_table2").select("T2");
      dialogBox().pressOK();
      assertEquals(Collections.singletonList("T3"), successorsOfT1());
      assertTrue(output(), output().contains("prjDeleteTaskLinks succeeded"));
   }

   @Test
   public void detachesPickedChildTaskUnderChildTasksAndSuccessorUnderSuccessorTasks()
   {
      new ProjectAction().execute(_session);
      table("_table").select("T1");
      // T4 is only a child of T1, so this checks that each pick is detached from the relationship
      // it is under, not only from SuccessorTasks.
      table("_table2").select("T2", "T4");
      dialogBox().pressOK();
      assertEquals(Collections.singletonList("T3"), successorsOfT1());
      assertEquals(0, _t1.getRelatedObjects("ChildTasks").length);
      assertTrue(output(), output().contains("prjDeleteTaskLinks succeeded"));
   }

   @Test
   public void sourceWithNullLinkListsEmptiesSecondGridAndDisablesOK()
   {
      // T5 returns null for every relationship while its UUID still reads T5; picking T1 first
      // fills the second grid, so the check shows that the grid is cleared rather than left with
      // T1's links.
      _project.addRelatedObject("Tasks", new ENOVDataObject("Task", "T5")
      {
         public ENOVIDataObject[] getRelatedObjects(String relationship)
         {
            return null;
         }
      });
      new ProjectAction().execute(_session);
      table("_table").select("T1");
      table("_table").select("T5");
      assertTrue(table("_table2").getKeyModel().getKeys().isEmpty());
      assertFalse(dialogBox().isOKEnabled());
   }

   @Test
   public void projectWithNoTasksLeavesOKDisabled()
   {
      // P2 has no related tasks and replaces P1 as the object the command works on.
      _session.setSelectedObject(new ENOVDataObject("Project", "P2"));
      new ProjectAction().execute(_session);
      assertFalse(dialogBox().isOKEnabled());
   }

   @Test
   public void okWithNoLinkedTaskShowsOnlyNoSelectionAndRemovesNothing()
   {
      new ProjectAction().execute(_session);
      table("_table").select("T1");
      dialogBox().pressOK();
      assertTrue(output(), output().contains("nothing is selected"));
      assertFalse(output(), output().contains("failed"));
      // T1 keeps both successors that linkT1 gave it.
      assertEquals(Arrays.asList("T2", "T3"), successorsOfT1());
   }
}
