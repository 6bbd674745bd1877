/*
 * Binds the search input as an EditText and the feedback and setting buttons as plain views into
 * ExploreTabHostFragment, then sets all three to null on unbind.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brarofen.launcher_lite.R;

public class ExploreTabHostFragment$$ViewBinder<T extends com.brarofen.launcher_lite.fragment.ExploreTabHostFragment> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The required view is cast to the target field's EditText type, so a layout with a different
    // view type under search_input fails here.
    target.searchInputView = finder.castView((View) finder.findRequiredView(source, R.id.search_input, "field 'searchInputView'"), R.id.search_input, "field 'searchInputView'");
    target.feedbackButton = finder.findRequiredView(source, R.id.feedback_button, "field 'feedbackButton'");
    target.settingButton = finder.findRequiredView(source, R.id.setting_button, "field 'settingButton'");
  }

  @Override
  public void unbind(final T target) {
    target.searchInputView = null;
    target.feedbackButton = null;
    target.settingButton = null;
  }
}
