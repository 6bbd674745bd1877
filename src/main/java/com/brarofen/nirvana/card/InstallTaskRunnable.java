/*
 * Holds one install task's info until run, then hands it to the owning InstallButtonBinder's
 * handleInstallEvent.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.installer.install.InstallTaskInfo;

class InstallTaskRunnable implements Runnable
{
  final InstallButtonBinder owner;
  final InstallTaskInfo taskInfo;

  InstallTaskRunnable(InstallButtonBinder owner, InstallTaskInfo taskInfo)
  {
    this.owner = owner;
    this.taskInfo = taskInfo;
  }

  @Override
  public void run()
  {
    this.owner.handleInstallEvent(this.taskInfo);
  }
}
