/*
 * Binder that sets the description view's top margin from a Boolean model extra stored under
 * R.id.large_margin.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;
import android.widget.FrameLayout;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.utils.DisplayUtils;

class LargeMarginBinder extends CardBinder {

  @Override
  protected void bind(BaseItem model) {
    // Any non-Boolean value, including a missing extra, returns before the layout is touched.
    if (model.getExtra(R.id.large_margin) == null ||
        !(model.getExtra(R.id.large_margin) instanceof Boolean)) {
      return;
    }

    boolean largeMargin = (Boolean) model.getExtra(R.id.large_margin);
    View v = query().find(R.id.description).view();

    // Only FrameLayout parameters are changed. True gives 16 dp converted to pixels and truncated
    // to int; false resets the margin to 0.
    if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
      if (largeMargin) {
        params.topMargin = (int) DisplayUtils.dpToPx(getContext(), 16);
      } else {
        params.topMargin = 0;
      }
      // Reassigning the params makes the view apply the new margin.
      v.setLayoutParams(params);
    }
  }
}
