/*
 * Sets up the grand card's overlay for an item: whether the mask, description and icon containers
 * show, which text styles and default icon apply, and horizontal paddings scaled to screen width.
 * Styles and visibility depend on whether there is a top image and any name or subtitle, while the
 * paddings are set on every bind.
 */
package com.brarofen.nirvana.card;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.utils.DisplayUtils;

public class GrandCardLayoutBinder extends CardBinder {

  @Override
  protected void bind(BaseItem data) {
    // No top image means dark text and a dark icon, with no mask. With a top image, the mask, white
    // text and light icon are shown, or the whole overlay is hidden when both name and subtitle
    // are empty.
    if (data.getTopImage() == null) {
      query().find(R.id.mask).visibility(View.GONE)
          .find(R.id.description_container).visibility(View.VISIBLE)
          .find(R.id.icon_container).visibility(View.VISIBLE);
      query().find(R.id.title).textAppearance(R.style.text_cell_title);
      query().find(R.id.sub_title).textAppearance(R.style.text_cell_title);
      query().find(R.id.description).textAppearance(R.style.text_caption3);
      query().find(R.id.default_icon).imageView().setImageResource(R.drawable.ic_grandcard_dark);
    } else {
      // With nothing to overlay, this branch hides the containers and leaves text styles and the
      // icon as they were.
      if (TextUtils.isEmpty(data.getName()) && TextUtils.isEmpty(data.getSubtitle())) {
        query().find(R.id.mask).visibility(View.GONE)
            .find(R.id.description_container).visibility(View.GONE)
            .find(R.id.icon_container).visibility(View.GONE);
      } else {
        query().find(R.id.mask).visibility(View.VISIBLE)
            .find(R.id.description_container).visibility(View.VISIBLE)
            .find(R.id.icon_container).visibility(View.VISIBLE);
        query().find(R.id.title).textAppearance(R.style.text_cell_title_white);
        query().find(R.id.sub_title).textAppearance(R.style.text_cell_title_white);
        query().find(R.id.description).textAppearance(R.style.text_caption3_white);
        query().find(R.id.default_icon).imageView().setImageResource(R.drawable.ic_grandcard_light);
      }
    }

    Resources resources = getContext().getResources();
    int screenWidth = DisplayUtils.getScreenWidth(getContext());
    // The right padding is a quarter of the screen width less a base dimension, so a 1080-pixel
    // screen with a 40-pixel base gives 270 - 40 = 230.
    int iconRightMargin = screenWidth / 4 - resources.getDimensionPixelSize(R.dimen.card_grand_right_margin_base);
    query().find(R.id.icon_container).padding(0, 0, iconRightMargin, 0);
    // The description's right padding adds its own margin on top of the icon padding; with a
    // 16-pixel margin and the example above it is 230 + 16 = 246.
    int descriptionMarginRight = iconRightMargin + resources.getDimensionPixelSize(R.dimen.card_grand_description_margin_right);
    int descriptionMarginLeft = resources.getDimensionPixelSize(R.dimen.card_grand_description_margin_left);
    query().find(R.id.description_container)
        .padding(descriptionMarginLeft, 0, descriptionMarginRight, 0);
  }

}
