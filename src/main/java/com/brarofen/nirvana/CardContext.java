/*
 * A mutable holder set up by the list's owner and read by its cards. The theme name and page go
 * through plain setters, and extras sit in a SparseArray keyed by int. Nothing is copied, so every
 * card sees the same objects. clear drops only the extras, leaving the theme name and page as they
 * were.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.util.SparseArray;

import com.brarofen.nirvana.framework.network.page.Page;

/**
 * What the cards of one list share: the theme name, the list's page and extras keyed by resource
 * id (the list's recycler pool, a focus manager).
 */
public class CardContext {

  private String themeName;
  private final SparseArray<Object> extras = new SparseArray<Object>();
  private Page<?> page;

  public String getThemeName() {
    return themeName;
  }

  public void setThemeName(String themeName) {
    this.themeName = themeName;
  }

  public void putExtra(int key, Object value) {
    extras.put(key, value);
  }

  /**
   * The extra stays, so every card of the list gets the same one (the recycler pool is shared).
   */
  public Object get(int key) {
    // Null when no extra was put under the key.
    return extras.get(key);
  }

  public void clear() {
    extras.clear();
  }

  /**
   * The page of the list the cards are in.
   */
  public Page getPage() {
    return page;
  }

  public void setPage(Page<?> page) {
    this.page = page;
  }

  public Context getContext() {
    return Nirvana.getAppContext();
  }
}
