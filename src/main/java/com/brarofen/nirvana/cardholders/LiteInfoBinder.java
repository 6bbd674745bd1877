/*
 * Lays out a lite info card. It sets the root width to half of the screen minus a 120dp margin,
 * then shows or hides the mask, icon and description according to the top image, the primary image
 * and the description.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.utils.DisplayUtils;

class LiteInfoBinder extends CardBinder {

  @Override
  protected void bind(BaseItem data) {
    ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
    // The layout params are reassigned only when the width differs, so repeated binds at the same
    // size skip setLayoutParams.
    if (layoutParams.width != getHalfScreenWidth()) {
      layoutParams.width = getHalfScreenWidth();
      getView().setLayoutParams(layoutParams);
    }

    // The mask is hidden only when a top image exists with an empty URL. A null top image keeps it
    // visible.
    if (data.getTopImage() != null && TextUtils.isEmpty(data.getTopImage().getUrl())) {
      query().find(R.id.mask).visibility(View.GONE);
      query().find(R.id.mask).background(R.color.transparent);
    } else {
      query().find(R.id.mask).visibility(View.VISIBLE);
      query().find(R.id.mask).background(R.color.black_30_transparency);
    }

    // As with the mask, the icon is hidden only for a non-null primary image with an empty URL; a
    // null primary keeps it visible.
    if (data.getPrimary() != null && TextUtils.isEmpty(data.getPrimary().getUrl())) {
      query().find(R.id.icon).visibility(View.GONE);
    } else {
      query().find(R.id.icon).visibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(data.getDescription())) {
      query().find(R.id.description).visibility(View.GONE);
    } else {
      query().find(R.id.description).visibility(View.VISIBLE);
    }
  }

  /**
   * For example, a 1080 px screen at 3x density makes 120dp equal 360 px, giving (1080 - 360) / 2
   * = 360 px.
   */
  public int getHalfScreenWidth() {
    float screenWidth = DisplayUtils.getScreenWidth(getContext());
    float adaptiveScreenMargin = DisplayUtils.dpToPx(getContext(), 120.0F);
    float cardWidth = screenWidth - adaptiveScreenMargin;
    return (int) (cardWidth / 2);
  }
}
