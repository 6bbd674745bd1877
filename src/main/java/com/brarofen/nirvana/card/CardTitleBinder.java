/*
 * Styles a card's title block from the item's cover, top image and subtitle. A cover counts as
 * actionable when it has a non-empty intent or URL, and that same test both shows action_more
 * (when the constructor flag allows) and picks the card background. A top image URL shows the
 * cover view and turns both text lines white. The subtitle decides the title's bottom padding and
 * whether the subtitle view shows.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;

public class CardTitleBinder extends CardBinder {

  private boolean showActionMore = true;

  public CardTitleBinder() {
  }

  public CardTitleBinder(boolean showActionMore) {
    this.showActionMore = showActionMore;
  }

  @Override
  protected void bind(BaseItem model) {
    final TextView title = (TextView) query().find(R.id.title).view();
    final TextView subTitle = (TextView) query().find(R.id.sub_title).view();

    View actionMoreView = query().find(R.id.action_more).view();
    // With showActionMore false the view is treated as absent, so its visibility stays as the
    // layout or an earlier bind left it.
    actionMoreView = showActionMore ? actionMoreView : null;

    if (actionMoreView != null) {
      if (model.getCover() != null &&
          (!TextUtils.isEmpty(model.getCover().getIntent())
              || !TextUtils.isEmpty(model.getCover().getUrl()))) {
        actionMoreView.setVisibility(View.VISIBLE);
      } else {
        actionMoreView.setVisibility(View.GONE);
      }
    }

    // The background goes on R.id.model when the layout has that view, otherwise on the card root.
    View modelView = query().find(R.id.model).view();
    if (modelView == null) {
      modelView = getView();
    }
    if (model.getCover() != null &&
        (!TextUtils.isEmpty(model.getCover().getIntent())
            || !TextUtils.isEmpty(model.getCover().getUrl()))) {
      modelView.setBackgroundResource(R.drawable.nirvana_card_bg);
    } else {
      modelView.setBackgroundResource(R.color.white_no_transparency);
    }

    // A top image with a URL shows the cover behind the text, so both lines switch to white;
    // otherwise title and subtitle use two greys.
    if (model.getTopImage() != null && !TextUtils.isEmpty(model.getTopImage().getUrl())) {
      query().find(R.id.cover).visibility(View.VISIBLE);
      title.setTextColor(
          getView().getResources().getColor(R.color.white_no_transparency));
      subTitle.setTextColor(
          getView().getResources().getColor(R.color.white_no_transparency));
    } else {
      query().find(R.id.cover).visibility(View.GONE);
      title.setTextColor(getView().getResources().getColor(R.color.grey_20));
      subTitle.setTextColor(getView().getResources().getColor(R.color.grey_60));
    }

    // Padding is only changed when the title sits in a LinearLayout, because the cast below needs
    // LinearLayout.LayoutParams; otherwise padding and subtitle visibility are left as they were.
    if (title.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      if (TextUtils.isEmpty(model.getSubtitle())) {
        // For view type 48 the title's top margin is copied into its bottom padding; other view
        // types use the fixed no-subtitle dimension.
        if (model.getViewType() == 48) {
          LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) title.getLayoutParams();
          title.setPadding(
              title.getPaddingLeft(),
              title.getPaddingTop(),
              title.getPaddingRight(),
              lp.topMargin);
        } else {
          title.setPadding(
              title.getPaddingLeft(),
              title.getPaddingTop(),
              title.getPaddingRight(),
              getView().getResources().getDimensionPixelOffset(
                  R.dimen.section_card_title_margin_bottom_no_subtitle));
        }
        subTitle.setVisibility(View.GONE);
      } else {
        title.setPadding(
            title.getPaddingLeft(),
            title.getPaddingTop(),
            title.getPaddingRight(),
            getView().getResources().getDimensionPixelOffset(
                R.dimen.section_card_title_margin_bottom));
        subTitle.setVisibility(View.VISIBLE);
      }
    }
  }
}
