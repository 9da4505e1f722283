/*
 * Drives the Link Tasks dialog on project P1, with T1 picked as the source in _table1 before each
 * test, then picks targets, a link type and a lag, and checks T1's successors and the printed
 * status. Here _table2 lists every task but T1.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATTextField;
import com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjlinktasks.ProjectAction;

public class LinkTasksTest extends ProjectTestCase
{
   @Before
   public void pickSourceTask()
   {
      new ProjectAction().execute(_session);
      table("_table1").select("T1");
   }

   /**
    * Index 1 of the link types gives FS, as the printed message checked below shows; the lag goes
    * in as text, so any string can be tried.
    */
   private void linkT2AndT3WithFS(String lag)
   {
      // Both targets are picked at once, which needs _table2 to allow multiple selection;
      // otherwise CATTable keeps only T2.
      table("_table2").select("T2", "T3");
      ((CATComboBox) widget("_taskLinkTypes")).pick(1);
      ((CATTextField) widget("_lagTime")).type(lag);
      dialogBox().pressOK();
   }

   @Test
   public void linksSourceToEachPickedTargetWithTypeAndLag()
   {
      assertEquals(Arrays.asList("T2", "T3", "T4"), new ArrayList<>(table("_table2").getKeyModel().getKeys()));
      linkT2AndT3WithFS("2");
      assertEquals(Arrays.asList("T2", "T3"), successorsOfT1());
      assertTrue(output(), output().contains("prjLinkTasks succeeded"));
      assertTrue(output(), output().contains("Linked T1 to T3 (FS, lag 2)"));
   }

   @Test
   public void lagThatIsNotAWholeNumberShowsLagTimeErrorAndLinksNothing()
   {
      // A lag of 2.5 is rejected before any link is made, so T1 ends with no successors.
      linkT2AndT3WithFS("2.5");
      assertTrue(output(), output().contains("The lag time must be a whole number."));
      assertEquals(Collections.emptyList(), successorsOfT1());
   }

   @Test
   public void okWithNoTargetShowsNoSelectionAndLinksNothing()
   {
      ((CATComboBox) widget("_taskLinkTypes")).pick(1);
      ((CATTextField) widget("_lagTime")).type("2");
      dialogBox().pressOK();
      assertTrue(output(), output().contains("nothing is selected"));
      assertEquals(Collections.emptyList(), successorsOfT1());
   }

   @Test
   public void cancelClosesDialog()
   {
      // Cancel leaves the session with no open dialog.
      dialogBox().pressCancel();
      assertNull(_session.getDialog());
   }
}
