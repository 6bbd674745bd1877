/*
 * Fits a card's title and action-button top margins, and the visibility of its description and
 * symbol, to whether the bound item has a description and a badge. bind first picks which title id
 * the layout uses. It then sets the margins from dimension resources, writing layout params only
 * when the title's current top margin differs from the target. Last, it toggles the symbol from
 * the badge.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class CardTitleMarginBinder
    extends CardBinder {

  @Override
  protected void bind(BaseItem model) {
    int titleRes;
    // Prefers nirvana_card_title when the layout has it and falls back to title, so one binder
    // serves layouts that use either id.
    if (query().find(R.id.nirvana_card_title).exists()) {
      titleRes = R.id.nirvana_card_title;
    } else {
      titleRes = R.id.title;
    }

    if (TextUtils.isEmpty(model.getDescription())) {
      View view = query().find(titleRes).view();
      // The casts require the title and action button to have RelativeLayout parent params; any
      // other params type would throw ClassCastException.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

      // The margins and the description are changed only when the margin actually differs, so an
      // already-adjusted view skips setLayoutParams and the extra layout request it causes.
      if (params.topMargin != view.getResources().getDimensionPixelOffset(R.dimen.card_title_margin_top)) {
        // No description: use the default title and button margins.
        params.topMargin = view.getResources().getDimensionPixelOffset(R.dimen.card_title_margin_top);
        view.setLayoutParams(params);

        View actionView = query().find(R.id.action_button).view();
        // The action button is optional in the layout; a null view skips its margin update.
        if (actionView != null) {
          RelativeLayout.LayoutParams actionParams = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
          actionParams.topMargin = actionView.getResources().getDimensionPixelOffset(R.dimen.card_button_margin_top);
          actionView.setLayoutParams(actionParams);
        }

        // INVISIBLE rather than GONE keeps the description's space, so surrounding views do not
        // shift.
        query().find(R.id.description).visibility(View.INVISIBLE);
      }
    } else {
      // The description is made visible on every bind that has a description, before the margin
      // check, so it reappears even when the margin already matches.
      query().find(R.id.description).visibility(View.VISIBLE);
      View view = query().find(titleRes).view();
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

      if (params.topMargin != view.getResources().getDimensionPixelOffset(R.dimen.title_margin_with_description)) {
        // With description: use the description margins.
        params.topMargin = view.getResources().getDimensionPixelOffset(R.dimen.title_margin_with_description);
        view.setLayoutParams(params);

        View actionView = query().find(R.id.action_button).view();
        if (actionView != null) {
          RelativeLayout.LayoutParams actionParams = (RelativeLayout.LayoutParams) actionView.getLayoutParams();
          actionParams.topMargin = actionView.getResources().getDimensionPixelOffset(R.dimen.button_margin_with_description);
          actionView.setLayoutParams(actionParams);
        }
      }
    }

    // A null or empty badge removes the symbol entirely with GONE, unlike the description, which
    // keeps its space.
    if (TextUtils.isEmpty(model.getBadge())) {
      query().find(R.id.symbol).visibility(View.GONE);
    } else {
      query().find(R.id.symbol).visibility(View.VISIBLE);
    }
  }
}
