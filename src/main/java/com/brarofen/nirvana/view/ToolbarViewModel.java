/*
 * Implementations restyle the given container for the offset, each time the binder passes one.
 */
package com.brarofen.nirvana.view;

import android.view.ViewGroup;

/**
 * How a list's toolbar looks at a scroll offset of the list.
 */
public interface ToolbarViewModel {

  void apply(ViewGroup toolbarContainer, int scrollOffset);
}
