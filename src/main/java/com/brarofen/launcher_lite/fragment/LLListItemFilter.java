package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.divider.DividerDecoration;

class LLListItemFilter extends DividerDecoration {
  final LLListFragment fragment;

  LLListItemFilter(LLListFragment fragment, String dataType) {
    super(dataType);
    this.fragment = fragment;
  }

  @Override
  protected boolean hasDivider(int itemPosition) {
    // Adds a divider at position 0 on top of the positions the base decoration already chooses.
    return super.hasDivider(itemPosition) || itemPosition == 0;
  }
}
