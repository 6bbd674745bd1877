package com.brarofen.nirvana.utils;

import android.util.SparseArray;

import java.util.LinkedList;

/**
 * Card presenters kept for reuse, by type.
 */
public class ViewHolderPool<T> {

  private final SparseArray<LinkedList<T>> pool = new SparseArray<LinkedList<T>>();

  public void put(int type, T holder) {
    LinkedList<T> holders = pool.get(type);
    if (holders == null) {
      holders = new LinkedList<T>();
      pool.put(type, holders);
    }
    holders.add(holder);
  }

  /**
   * Null when none of the type is kept; the one returned leaves the pool.
   */
  public T get(int type) {
    LinkedList<T> holders = pool.get(type);
    return holders == null || holders.isEmpty() ? null : holders.removeFirst();
  }
}
