/*
 * Single-method callback that PopupDismissRunnable calls after removing the popup.
 */
package com.brarofen.launcher_lite.view;

public interface DismissCallback
{
  public void onDismiss();
}
