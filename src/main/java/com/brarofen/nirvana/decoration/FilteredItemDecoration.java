/*
 * Narrows DividerDecoration's rule: a position gets a divider only when it is past 0 and
 * isFiltered returns false for it, which the default always does.
 */
package com.brarofen.nirvana.decoration;

/**
 * Dividers, except at the positions a subclass filters out.
 */
public class FilteredItemDecoration extends DividerDecoration {

  public FilteredItemDecoration(String debugId) {
    super(debugId);
  }

  protected boolean isFiltered(int position) {
    return false;
  }

  @Override
  protected boolean hasDivider(int viewType, int position) {
    return !isFiltered(position) && super.hasDivider(viewType, position);
  }
}
