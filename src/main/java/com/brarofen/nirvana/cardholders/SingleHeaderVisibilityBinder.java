/*
 * Sets the visibility of a single header's description, action button with its arrow, title,
 * subtitle and icon from which item fields are present. The first block decides by description and
 * the second by action. Because the second block runs last and sets all three views in every case,
 * the final state of description, button and arrow depends only on it.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;
import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

class SingleHeaderVisibilityBinder
    extends CardBinder {

  @Override
  protected void bind(BaseItem model) {
    // An empty description hides it here and shows the button and arrow only when an action
    // exists; the next block then settles these views again.
    if (TextUtils.isEmpty(model.getDescription())) {
      query().find(R.id.description).visibility(View.GONE);

      if (model.getAction() != null) {
        query().find(R.id.action_button).visibility(View.VISIBLE);
        query().find(R.id.nirvana_arrow).visibility(View.VISIBLE);
      } else {
        query().find(R.id.action_button).visibility(View.GONE);
        query().find(R.id.nirvana_arrow).visibility(View.GONE);
      }

    } else {
      query().find(R.id.description).visibility(View.VISIBLE);
      query().find(R.id.action_button).visibility(View.GONE);
      query().find(R.id.nirvana_arrow).visibility(View.GONE);
    }

    // For example, an item with description "x" and an action: the first block shows the
    // description and hides the button, then this block reverses both, leaving the button and
    // arrow visible and the description gone.
    if (model.getAction() != null) {
      query().find(R.id.action_button).visibility(View.VISIBLE);
      query().find(R.id.nirvana_arrow).visibility(View.VISIBLE);
      query().find(R.id.description).visibility(View.GONE);
    } else {
      query().find(R.id.action_button).visibility(View.GONE);
      query().find(R.id.nirvana_arrow).visibility(View.GONE);
      // With no action, the description shows only when it is non-empty; an empty one stays GONE
      // from the first block.
      if (!TextUtils.isEmpty(model.getDescription())) {
        query().find(R.id.description).visibility(View.VISIBLE);
      }
    }

    // The title, subtitle and icon are toggled independently of the blocks above: an empty name or
    // subtitle hides its view.
    if (TextUtils.isEmpty(model.getName())) {
      query().find(R.id.title).visibility(View.GONE);
    } else {
      query().find(R.id.title).visibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(model.getSubtitle())) {
      query().find(R.id.sub_title).visibility(View.GONE);
    } else {
      query().find(R.id.sub_title).visibility(View.VISIBLE);
    }

    // Only a null primary hides the icon; unlike GroupLineIconBinder, a primary with an empty URL
    // still leaves the icon visible.
    if (model.getPrimary() == null) {
      query().find(R.id.icon).visibility(View.GONE);
    } else {
      query().find(R.id.icon).visibility(View.VISIBLE);
    }
  }
}
