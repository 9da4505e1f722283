/*
 * Starts the task-linking command: when executed with a session, it hands the dialog named
 * prjLinkTasks, with false, to the inherited helper that stacks a single-object dialog.
 */
package com.ds.lcajprjmgmt.lcajprjmgmtcmds.command.prjlinktasks;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class ProjectAction extends LCABaseCommand
{
   public ProjectAction() {
   }
   
   public void execute(CATSession session)
   {
      stackSingleObjectDialog(session, "prjLinkTasks", false);
   }
}
