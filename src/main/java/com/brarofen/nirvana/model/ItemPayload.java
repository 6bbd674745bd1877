/*
 * Holds a reference to another item, kept as a plain Object and set only through setItem.
 */
package com.brarofen.nirvana.model;

/**
 * An item's payload that holds on to another item.
 */
public class ItemPayload {

  private Object item;

  public void setItem(Object item) {
    this.item = item;
  }
}
