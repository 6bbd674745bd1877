/*
 * Pairs a view id with either a typed resource or an applier, never both; ThemeBinding checks the
 * applier first.
 */
package com.brarofen.nirvana.theme;

/**
 * A view, by id, and how to theme it: a resource of a ThemeType, or a ThemeApplier.
 */
public class ThemeAttribute {

  final int viewId;
  final ThemeType type;
  final int res;
  final ThemeApplier applier;

  public ThemeAttribute(int viewId, ThemeType type, int res) {
    this.viewId = viewId;
    this.type = type;
    this.res = res;
    // A null applier marks the resource form, and ThemeBinding then goes by the type.
    this.applier = null;
  }

  public ThemeAttribute(int viewId, ThemeApplier applier) {
    this.viewId = viewId;
    this.type = null;
    this.res = 0;
    this.applier = applier;
  }
}
