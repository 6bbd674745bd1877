package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Res;

/**
 * The fallback holder for unknown card types. It takes no card context.
 */
public class EmptyViewHolder extends CardPresenter {

  public EmptyViewHolder(ViewGroup parent) {
    super(parent);
    // The binder gets this holder so it can reach the holder if needed.
    addPresenter(Res.IdRes.root, new EmptyBackButtonBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_empty_view;
  }
}
