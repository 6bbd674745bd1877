package com.brarofen.launcher_lite.view;

public abstract interface OnLetterSelectedListener
{
  /**
   * Receives the string of the touched row in LetterChooseLayout.
   */
  public abstract void onLetterSelected(String paramString);
}
