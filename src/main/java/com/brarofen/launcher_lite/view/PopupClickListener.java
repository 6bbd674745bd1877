/*
 * Click handler that dismisses the CommonPopupView it was built with, whatever view was clicked.
 */
package com.brarofen.launcher_lite.view;

import android.view.View;

class PopupClickListener
  implements View.OnClickListener
{
  final CommonPopupView popup;

  PopupClickListener(CommonPopupView popupView)
  {
    this.popup = popupView;
  }

  public void onClick(View v)
  {
    this.popup.dismiss();
  }
}
