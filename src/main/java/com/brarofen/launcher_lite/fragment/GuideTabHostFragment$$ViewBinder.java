/*
 * Assigns GuideTabHostFragment's page-point box and action button from the inflated view by id for
 * ButterKnife, casting each to its field type, and clears both fields on unbind.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarofen.launcher_lite.R;

public class GuideTabHostFragment$$ViewBinder<T extends com.brarofen.launcher_lite.fragment.GuideTabHostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page_points_box, "field 'pagePointsBox'");
    // castView checks the found view against the field's declared type, here PagePointsBox.
    target.pagePointsBox = finder.castView(view, R.id.page_points_box, "field 'pagePointsBox'");
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.action_button, "field 'actionButton'");
  }

  @Override public void unbind(T target) {
    target.pagePointsBox = null;
    target.actionButton = null;
  }
}
