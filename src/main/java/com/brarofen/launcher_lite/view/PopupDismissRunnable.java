/*
 * Runnable that detaches the popup from its activity's window decor view, then notifies the
 * popup's dismiss callback if one is set.
 */
package com.brarofen.launcher_lite.view;

import android.view.ViewGroup;

class PopupDismissRunnable
  implements Runnable
{
  final CommonPopupView popup;

  PopupDismissRunnable(CommonPopupView popupView)
  {
    this.popup = popupView;
  }

  public void run()
  {
    ((ViewGroup)this.popup.activity.getWindow().getDecorView()).removeView(this.popup);
    if (this.popup.dismissCallback != null)
      this.popup.dismissCallback.onDismiss();
  }
}
