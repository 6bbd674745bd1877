/*
 * Receives the letter string LetterChooseLayout maps a touch onto.
 */
package com.brarofen.launcher_lite.view;

public interface OnLetterSelectedListener
{
  public void onLetterSelected(String letter);
}
