/*
 * Keeps spare objects in a FIFO list per integer type; put appends and get removes the oldest of
 * that type, so objects come back in the order they were returned.
 */
package com.brarofen.nirvana.utils;

import android.util.SparseArray;

import java.util.LinkedList;

/**
 * Spare views or presenters by type, for reuse: get takes one out, null when there is none.
 */
public class ViewHolderPool<T> {

  /**
   * One list per type, created on the first put; a type emptied by get keeps its empty list.
   */
  private final SparseArray<LinkedList<T>> spares = new SparseArray<LinkedList<T>>();

  public void put(int type, T holder) {
    LinkedList<T> list = spares.get(type);
    if (list == null) {
      list = new LinkedList<T>();
      spares.put(type, list);
    }
    list.add(holder);
  }

  public T get(int type) {
    LinkedList<T> list = spares.get(type);
    // Null both for a type never put and for one whose spares are used up.
    return list == null || list.isEmpty() ? null : list.removeFirst();
  }
}
