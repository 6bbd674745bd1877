/*
 * Holds a header's model and visibility for CardListAdapter, which counts only visible headers and
 * binds each one's presenter to getModel.
 */
package com.brarofen.nirvana.adapter;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.model.BaseItem;

/**
 * A card above a list's items, bound to its own model; hidden ones take no row.
 */
public abstract class HeaderItem<T extends BaseItem> {

  private T model;
  /**
   * False until setVisible(true), so a new header takes no row.
   */
  private boolean visible;

  public abstract CardPresenter createPresenter(ViewGroup parent);

  public T getModel() {
    return model;
  }

  public void setModel(T model) {
    this.model = model;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
