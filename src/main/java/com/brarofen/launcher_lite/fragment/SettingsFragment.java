/*
 * Settings screen built on NirvanaFragment. It shows the app version, opens feedback and
 * self-share through logged click listeners, checks for updates, and opens the terms, privacy and
 * content policy pages as campaign screens. ButterKnife binds the views and click methods in
 * onViewBound, so the annotated fields are null before that call.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.campaign.CampaignActivity;
import com.brarofen.launcher_lite.view.SettingView;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.update.toolkit.UpdateClient;

public class SettingsFragment extends NirvanaFragment {

  @Bind(R.id.setting_version)
  SettingView versionView;
  @Bind(R.id.setting_feedback)
  SettingView feedbackView;
  @Bind(R.id.setting_share)
  SettingView shareView;
  /**
   * Created on the first update check and reused after that.
   */
  private UpdateClient updateClient;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_settings;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.settings);
  }

  @Override
  protected void onViewBound(View view, Bundle bundle) {
    super.onViewBound(view, bundle);
    // Runs after super so the layout is in place; this fills the @Bind fields and wires the
    // @OnClick methods.
    ButterKnife.bind(this, view);

    // The version name read for this activity is formatted into the setting_title_version string.
    versionView.setTitle(
        getString(R.string.setting_title_version, SystemUtil.getVersionName(getActivity())));

    // Feedback clicks are logged under ui as an enter on feedback_setting.
    feedbackView.setOnClickListener(
        new SettingsFeedbackListener(this).logClick(feedbackView, "ui", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.ENTER, "feedback_setting", null));

    // Share clicks are logged under apps as a share of self.
    shareView.setOnClickListener(
        new SettingsShareListener(this).logClick(shareView, "apps", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SHARE, "self", null));
  }

  @OnClick(R.id.setting_check_update)
  void checkUpdate() {
    // Lazy creation means repeated taps reuse one client.
    if (updateClient == null) {
      updateClient = new UpdateClient();
    }
    // Passes the app-wide update config.
    updateClient.checkUpdate(getActivity(), LauncherLiteApp.getInstance().getUpdateConfig());
  }

  @OnClick(R.id.setting_terms)
  void showTerms() {
    // Each policy row opens its page through startCampaign with a new default CampaignConfig.
    Nirvana.getService(LauncherActionHandler.class)
        .startCampaign(getActivity(), "http://launcher.example/policies/terms",
            new CampaignActivity.CampaignConfig());
  }

  @OnClick(R.id.setting_privacy_policy)
  void showPrivacyPolicy() {
    Nirvana.getService(LauncherActionHandler.class)
        .startCampaign(getActivity(), "http://launcher.example/policies/privacy",
            new CampaignActivity.CampaignConfig());
  }

  @OnClick(R.id.setting_content_policy)
  void showContentPolicy() {
    Nirvana.getService(LauncherActionHandler.class).startCampaign(getActivity(),
        "http://launcher.example/intellectual_property", new CampaignActivity.CampaignConfig());
  }
}
