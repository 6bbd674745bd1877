/*
 * Immutable holder of two ints, first and second, set once by the constructor.
 */
package com.brarofen.account.ui;

/**
 * Represent a int pair
 */
class IntPair {
  public final int first;
  public final int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
