/*
 * Memoises findViewById under one root view in a SparseArray keyed by id, so repeated lookups
 * during binding skip the view-tree search.
 */
package com.brarofen.nirvana;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds views under a root by id and remembers each view found, so a card's binders search its
 * layout once per id.
 */
public class ViewCache {

  private final View root;
  private final SparseArray<View> views = new SparseArray<View>();

  public ViewCache(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  /**
   * Returns null for an id the layout lacks; a miss is not remembered, so a view added later is
   * still found.
   */
  public View findView(int id) {
    View view = views.get(id);
    if (view == null) {
      // Only the first successful lookup of an id searches the tree; later ones come from the
      // array.
      view = root.findViewById(id);
      if (view != null) {
        views.put(id, view);
      }
    }
    return view;
  }
}
