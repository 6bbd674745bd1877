/*
 * Contract for views that restyle themselves when given a theme name.
 */
package com.brarofen.nirvana.theme;

/**
 * A view that restyles itself for a theme name; CardPresenter calls it when it tints a card.
 */
public interface Themeable {
  void applyTheme(String themeName);
}
