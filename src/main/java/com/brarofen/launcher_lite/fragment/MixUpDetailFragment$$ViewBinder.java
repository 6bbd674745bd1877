/*
 * Binds the seven header and toolbar views of MixUpDetailFragment for ButterKnife. bind finds each
 * id in source and assigns it to the target's field, and unbind nulls every one of them, so the
 * fragment must not touch these fields after unbinding. findRequiredView fails with the quoted
 * field description when the layout lacks an id.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarofen.launcher_lite.R;

public class MixUpDetailFragment$$ViewBinder<T extends com.brarofen.launcher_lite.fragment.MixUpDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    // headerLayout, coverLayout and mixupToolbar are declared as plain View, so they are stored
    // without castView.
    target.headerLayout = view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.delegate_title_view, "field 'delegateTitleView'");
    target.delegateTitleView = finder.castView(view, R.id.delegate_title_view, "field 'delegateTitleView'");
    view = finder.findRequiredView(source, R.id.cover_layout, "field 'coverLayout'");
    target.coverLayout = view;
    view = finder.findRequiredView(source, R.id.cover, "field 'coverView'");
    target.coverView = finder.castView(view, R.id.cover, "field 'coverView'");
    view = finder.findRequiredView(source, R.id.mixup_toolbar, "field 'mixupToolbar'");
    target.mixupToolbar = view;
    view = finder.findRequiredView(source, R.id.apps_layout, "field 'appsLayout'");
    target.appsLayout = finder.castView(view, R.id.apps_layout, "field 'appsLayout'");
  }

  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.titleView = null;
    target.delegateTitleView = null;
    target.coverLayout = null;
    target.coverView = null;
    target.mixupToolbar = null;
    target.appsLayout = null;
  }
}
