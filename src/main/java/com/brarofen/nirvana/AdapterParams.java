/*
 * An immutable pair handed to a nested list adapter. The list reference is stored as given, not
 * copied, so later changes to that list show through.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.model.BaseItem;

import java.util.List;

/**
 * The items a nested list adapter shows, and the referer its cards log.
 */
public class AdapterParams {

  public final List<? extends BaseItem> items;
  public final String referer;

  public AdapterParams(List<? extends BaseItem> items, String referer) {
    this.items = items;
    this.referer = referer;
  }
}
