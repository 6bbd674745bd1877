package com.brarofen.launcher_lite.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener
  implements View.OnKeyListener
{
  final CommonPopupView popup;

  PopupKeyListener(CommonPopupView popupView)
  {
    this.popup = popupView;
  }

  public boolean onKey(View v, int keyCode, KeyEvent event)
  {
    // Back key on press down dismisses the popup; the key is consumed even if dismissing
    // throws.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      try
      {
        this.popup.dismiss();
        return true;
      }
      catch (RuntimeException e)
      {
        e.printStackTrace();
        return true;
      }
    return false;
  }
}
