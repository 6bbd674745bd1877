/*
 * ButterKnife view binder for SettingsFragment. bind looks up the version, feedback and share
 * views by id and assigns them to the fragment's fields. It then gives the check update, terms,
 * privacy policy and content policy rows click listeners that lead to those fragment methods.
 * unbind clears the three view fields.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brarofen.launcher_lite.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment>
    implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object given to ButterKnife.bind, here the fragment's root view, and each lookup
   * searches it.
   */
  @Override
  final public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; castView then gives the view as the field's type.
    target.versionView = finder.castView(
        finder.findRequiredView(source, R.id.setting_version, "field 'versionView'"),
        R.id.setting_version, "field 'versionView'");
    target.feedbackView = finder.castView(
        finder.findRequiredView(source, R.id.setting_feedback, "field 'feedbackView'"),
        R.id.setting_feedback, "field 'feedbackView'");
    target.shareView = finder.castView(
        finder.findRequiredView(source, R.id.setting_share, "field 'shareView'"),
        R.id.setting_share, "field 'shareView'");
    ((View) finder.findRequiredView(source, R.id.setting_check_update, "method 'checkUpdate'"))
        .setOnClickListener(new CheckUpdateClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.setting_terms, "method 'showTerms'"))
        .setOnClickListener(new TermsClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.setting_privacy_policy, "method 'showPrivacyPolicy'"))
        .setOnClickListener(new PrivacyPolicyClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.setting_content_policy, "method 'showContentPolicy'"))
        .setOnClickListener(new ContentPolicyClickListener(this, target));
  }

  /**
   * Only the view fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.versionView = null;
    target.feedbackView = null;
    target.shareView = null;
  }
}
