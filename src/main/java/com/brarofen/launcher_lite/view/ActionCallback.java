package com.brarofen.launcher_lite.view;

/**
 * A no-argument notification that an action has finished.
 */
public abstract interface ActionCallback
{
  public abstract void onActionDone();
}
