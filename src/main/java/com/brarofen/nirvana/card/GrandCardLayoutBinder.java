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
    // No top item means dark text and a dark icon, with no mask. With a top item, the mask, white
    // text and light icon are shown, or the whole overlay is hidden when both name and subtitle
    // are empty.
    if (data.getTopItem() == null) {
      getViewHelper().findView(R.id.mask).setVisibility(View.GONE)
          .findView(R.id.description_container).setVisibility(View.VISIBLE)
          .findView(R.id.icon_container).setVisibility(View.VISIBLE);
      getViewHelper().findView(R.id.title).setTextAppearance(R.style.text_cell_title);
      getViewHelper().findView(R.id.sub_title).setTextAppearance(R.style.text_cell_title);
      getViewHelper().findView(R.id.description).setTextAppearance(R.style.text_caption3);
      getViewHelper().findView(R.id.default_icon).asImageView().setImageResource(R.drawable.ic_grandcard_dark);
    } else {
      if (TextUtils.isEmpty(data.getName()) && TextUtils.isEmpty(data.getSubtitle())) {
        // This branch leaves the text appearances and icon as the previous bind set them.
        getViewHelper().findView(R.id.mask).setVisibility(View.GONE)
            .findView(R.id.description_container).setVisibility(View.GONE)
            .findView(R.id.icon_container).setVisibility(View.GONE);
      } else {
        getViewHelper().findView(R.id.mask).setVisibility(View.VISIBLE)
            .findView(R.id.description_container).setVisibility(View.VISIBLE)
            .findView(R.id.icon_container).setVisibility(View.VISIBLE);
        getViewHelper().findView(R.id.title).setTextAppearance(R.style.text_cell_title_white);
        getViewHelper().findView(R.id.sub_title).setTextAppearance(R.style.text_cell_title_white);
        getViewHelper().findView(R.id.description).setTextAppearance(R.style.text_caption3_white);
        getViewHelper().findView(R.id.default_icon).asImageView().setImageResource(R.drawable.ic_grandcard_light);
      }
    }

    Resources resources = getViewHelper().getContext().getResources();
    int screenWidth = DisplayUtils.getScreenWidth(getViewHelper().getContext());
    // The icon area ends a quarter of the screen width minus a base margin from the right.
    // Example: 1080 px wide, 100 px base gives 270 - 100 = 170 px.
    int icon_right_margin = screenWidth / 4 - resources.getDimensionPixelSize(R.dimen.card_grand_right_margin_base);
    getViewHelper().findView(R.id.icon_container).setPadding(0, 0, icon_right_margin, 0);
    // The description clears the icon area plus its own margin. Example: 170 + 24 = 194 px.
    int description_margin_right = icon_right_margin + resources.getDimensionPixelSize(R.dimen.card_grand_description_margin_right);
    int description_margin_left = resources.getDimensionPixelSize(R.dimen.card_grand_description_margin_left);
    getViewHelper().findView(R.id.description_container)
        .setPadding(description_margin_left, 0, description_margin_right, 0);
  }

}
