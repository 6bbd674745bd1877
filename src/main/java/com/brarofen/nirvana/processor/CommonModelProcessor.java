/*
 * Filters each page of items against the ids seen since the last reset, so a paged list shows no
 * repeats; reset must be called when the list starts over from its first page.
 */
package com.brarofen.nirvana.processor;

import com.brarofen.nirvana.framework.network.page.DataProcessor;
import com.brarofen.nirvana.model.BaseItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drops an item a list already shows: one whose id came in an earlier page since the first. Items
 * without an id (0) all stay.
 */
public class CommonModelProcessor<T extends BaseItem> implements DataProcessor<T> {

  private final Set<Long> shownIds = new HashSet<Long>();

  @Override
  public List<T> process(List<T> items) {
    List<T> kept = new ArrayList<T>();
    for (T item : items) {
      // Set.add returns false for an id already seen, so a repeat is dropped, even within one
      // page; for example, ids 5,7 then 7,9 keep 5,7 and then only 9.
      if (item.getId() == 0 || shownIds.add(item.getId())) {
        kept.add(item);
      }
    }
    return kept;
  }

  @Override
  public void reset() {
    shownIds.clear();
  }
}
