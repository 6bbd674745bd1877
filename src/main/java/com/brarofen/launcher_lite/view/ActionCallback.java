/*
 * Single-method callback for reporting that an action has finished.
 */
package com.brarofen.launcher_lite.view;

public interface ActionCallback
{
  public void onActionDone();
}
