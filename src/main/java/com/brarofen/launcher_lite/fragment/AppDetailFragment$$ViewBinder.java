/*
 * Binds the required header_container view into the AppDetailFragment's header field, and clears
 * that field on unbind so the fragment keeps no view reference afterwards.
 */
package com.brarofen.launcher_lite.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brarofen.launcher_lite.R;

public class AppDetailFragment$$ViewBinder<T extends com.brarofen.launcher_lite.fragment.AppDetailFragment> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.header = finder.findRequiredView(source, R.id.header_container, "field 'header'");
  }

  @Override
  public void unbind(final T target) {
    target.header = null;
  }
}
