/*
 * Holds a toolbar container and the current ToolbarViewModel, and hands every scroll offset to the
 * model to restyle the container.
 */
package com.brarofen.nirvana.view;

import android.view.ViewGroup;

/**
 * Keeps a list's toolbar as its model says for the list's scroll offset.
 */
public class ToolbarViewBinder {

  private final ViewGroup toolbarContainer;
  private ToolbarViewModel model;

  public ToolbarViewBinder(ViewGroup toolbarContainer) {
    this.toolbarContainer = toolbarContainer;
  }

  public void bind(ToolbarViewModel model) {
    // A newly bound model is applied at once as if unscrolled; before any bind, scrollTo does
    // nothing.
    this.model = model;
    scrollTo(0);
  }

  public void scrollTo(int scrollOffset) {
    if (model != null) {
      model.apply(toolbarContainer, scrollOffset);
    }
  }
}
