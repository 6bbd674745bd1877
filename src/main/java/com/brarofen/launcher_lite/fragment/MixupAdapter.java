/*
 * Card list adapter that builds the mixup end card itself and leaves every other view type to
 * CardListAdapter.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.adapter.CardListAdapter;

class MixupAdapter extends CardListAdapter {

  public MixupAdapter(CardContext cardContext) {
    super(cardContext);
  }

  @Override
  protected CardPresenter createPresenter(ViewGroup parent, int viewType) {
    CardPresenter presenter;
    switch (viewType) {
      // View type 68 gets a MixupEndHolder whose action_button_container is bound by
      // MixupEndButtonBinder, which attaches the feedback click listener.
      case 68:
        presenter = new MixupEndHolder(this, parent).addPresenter(R.id.action_button_container, new MixupEndButtonBinder(this));
        break;
      default:
        presenter = super.createPresenter(parent, viewType);
    }
    return presenter;
  }
}
