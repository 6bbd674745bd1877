/*
 * A divider decoration for the LLListFragment list, keyed by a data type string passed to the
 * base. One override widens the base rule so the first item gets a divider too, whatever its view
 * type.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.decoration.DividerDecoration;

class LLListDividerDecoration extends DividerDecoration {
  final LLListFragment fragment;

  LLListDividerDecoration(LLListFragment fragment, String dataType) {
    super(dataType);
    this.fragment = fragment;
  }

  @Override
  protected boolean hasDivider(int viewType, int itemPosition) {
    // Adds a divider at position 0 on top of the positions the base decoration already chooses.
    return super.hasDivider(viewType, itemPosition) || itemPosition == 0;
  }
}
