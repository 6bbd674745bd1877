package com.brarofen.nirvana.view;

/**
 * Chooses, for a row of a SectionItemContainer, the item whose height the whole row takes.
 */
public interface ItemHeightInjector {

  /**
   * @return the index of the item among start .. start + count - 1, or -1 to leave the row to its
   *     tallest item
   */
  int calculate(int start, int count);

}
