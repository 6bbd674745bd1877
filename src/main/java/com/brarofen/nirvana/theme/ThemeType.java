/*
 * The kinds of resource a ThemeAttribute can set; ThemeBinding acts on BACKGROUND only.
 */
package com.brarofen.nirvana.theme;

/**
 * What a ThemeAttribute sets from its resource.
 */
public enum ThemeType {
  BACKGROUND
}
