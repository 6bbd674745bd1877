/*
 * Sets the bound view's width to half of the screen width that remains after one medium margin.
 */
package com.brarofen.nirvana.cardholders;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

class HalfScreenWidthBinder extends CardBinder {
  @Override
  protected void bind(BaseItem data) {
    int screenWidth = SystemUtil.getScreenWidth((WindowManager) getView().getContext()
        .getSystemService(Context.WINDOW_SERVICE));
    // One pixel is added to the margin. For example, a 1080 px screen with a 16 px margin gives
    // (1080 - 17) / 2 = 531.5, which is truncated to 531.
    float marginDim = getView().getResources()
        .getDimensionPixelOffset(R.dimen.margin_medium) + 1;
    int width = (int) ((screenWidth - marginDim) / 2);
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.width = width;
    getView().setLayoutParams(params);
  }
}
