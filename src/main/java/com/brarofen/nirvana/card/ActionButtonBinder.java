package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class ActionButtonBinder extends CardBinder
{
  @Override
  protected void bind(BaseItem model)
  {
    // The button and the arrow are shown or hidden together, depending only on whether the model
    // has an action.
    if (model.getAction() != null) {
      query().find(R.id.action_button).visibility(0);
      query().find(R.id.nirvana_arrow).visibility(0);
    } else {
      query().find(R.id.action_button).visibility(8);
      query().find(R.id.nirvana_arrow).visibility(8);
    }
  }
}
