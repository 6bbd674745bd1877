/*
 * When run, it reapplies the owner's current progress by passing it back to setProgress.
 */
package com.brarofen.nirvana.card;

class ReloadRunnable implements Runnable
{
  final InstallButtonBinder owner;

  ReloadRunnable(InstallButtonBinder owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    this.owner.setProgress(this.owner.progress);
  }
}
