/*
 * Shows both the action button and the arrow view when the bound item has an action, and hides
 * both as GONE, so they take no layout space, when it has none.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class ActionButtonBinder extends CardBinder
{
  @Override
  protected void bind(BaseItem model)
  {
    if (model.getAction() != null) {
      query().find(R.id.action_button).visibility(View.VISIBLE);
      query().find(R.id.nirvana_arrow).visibility(View.VISIBLE);
    } else {
      query().find(R.id.action_button).visibility(View.GONE);
      query().find(R.id.nirvana_arrow).visibility(View.GONE);
    }
  }
}
