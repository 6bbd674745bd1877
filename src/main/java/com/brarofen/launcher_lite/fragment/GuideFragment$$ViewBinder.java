/*
 * Binds GuideFragment's three view fields for ButterKnife: bind looks each id up in source through
 * the Finder, casts the view to the field's type and stores it on the target, and unbind nulls the
 * same fields so the fragment stops holding the views.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarofen.launcher_lite.R;

public class GuideFragment$$ViewBinder<T extends com.brarofen.launcher_lite.fragment.GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.description, "field 'descriptionView'");
    target.descriptionView = finder.castView(view, R.id.description, "field 'descriptionView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
    target.descriptionView = null;
  }
}
