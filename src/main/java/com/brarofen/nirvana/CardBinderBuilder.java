/*
 * Lets callers attach binders to a given view in one chain. add registers a binder for a child
 * view id and returns this; add without an id targets the root, since id 0 means the card root.
 */
package com.brarofen.nirvana;

import android.view.View;

/**
 * A CardPresenter over a view that is already inflated (a page's header or toolbar), with binders
 * added by chained add calls.
 */
public class CardBinderBuilder extends CardPresenter {

  public CardBinderBuilder(View view) {
    this(view, null);
  }

  public CardBinderBuilder(View view, CardContext theme) {
    super(view, theme, true);
  }

  public CardBinderBuilder add(int viewId, CardBinder binder) {
    addPresenter(viewId, binder);
    return this;
  }

  public CardBinderBuilder add(CardBinder binder) {
    return add(0, binder);
  }

  @Override
  protected int getLayoutId() {
    // Never inflated: the view is given.
    return 0;
  }
}
