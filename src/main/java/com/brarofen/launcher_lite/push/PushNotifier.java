/*
 * Turns push notification intents into screen launches, choosing the target by the intent's
 * action. Every launch goes through startIntent, which tags it with the launch source and the push
 * id. When a launch fails it returns false, and most branches then fall back to the Explore
 * screen. handleDownload only checks the download type and returns.
 */
package com.brarofen.launcher_lite.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.activity.ExploreActivity;
import com.brarofen.launcher_lite.campaign.CampaignActivity;
import com.brarofen.launcher_lite.campaign.CampaignActivity.CampaignConfig;
import com.brarofen.push2.PushListener;
import com.brarofen.push2.protocol.Download;

public class PushNotifier implements PushListener {
  private static final String TAG = PushNotifier.class.getSimpleName();

  public PushNotifier() {}

  @Override
  public void handleIntent(Intent intent) {
    String id = intent.getStringExtra("push2_id");
    // A null action is mapped to "" because switching on a null String throws
    // NullPointerException; "" then takes the default branch to Explore.
    switch (intent.getAction() == null ? "" : intent.getAction()) {
      case "phoenix.intent.action.NAVIGATE_TO_PAGE":
        // Unlike the other branches, a failed campaign launch has no Explore fallback. A null data
        // string reaches CampaignActivity, which then returns without loading.
        startIntent(campaignIntent(intent.getDataString()), "notification_push", id);
        break;
      case "phoenix.intent.action.NAVIGATE_TO_ACTIVITY":
        String intentUri = intent.getStringExtra("intent");
        Intent targetIntent = null;
        try {
          // Any parse failure leaves targetIntent null, and the check below then opens Explore
          // instead.
          targetIntent = Intent.parseUri(intentUri, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (targetIntent == null || !startIntent(targetIntent, "notification_push", id)) {
          openExplore("notification_push", id);
        }
        break;
      case "intent.action.OPEN_RIPPLE_SCHEME":
        String data = intent.getDataString();
        Intent rippleIntent = null;
        if (!TextUtils.isEmpty(data)) {
          // Non-empty data becomes an ACTION_VIEW intent so whichever activity handles that scheme
          // opens it; empty data goes straight to the fallback.
          rippleIntent = new Intent(Intent.ACTION_VIEW);
          rippleIntent.setData(Uri.parse(data));
        }
        if (rippleIntent == null || !startIntent(rippleIntent, "notification_push", id)) {
          openExplore("notification_push", id);
        }
        break;
      default:
        openExplore("notification_push", id);
        break;
    }
  }

  @Override
  public void handleDownload(Download download) {
    if (download.getType() == null) {
      Log.w(TAG, "download type is null");
      return;
    }
  }

  private void openExplore(String launchFrom, String keyword) {
    Intent intent = new Intent(LauncherLiteApp.getInstance(), ExploreActivity.class);
    startIntent(intent, launchFrom, keyword);
  }

  /**
   * Returns false on any exception, such as no activity matching the intent, so callers can fall
   * back.
   */
  private boolean startIntent(Intent intent, final String launchFrom, final String keyword) {
    // NEW_TASK is required because the launch uses the application context rather than an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("launch_from", launchFrom);
    intent.putExtra("launch_keyword", keyword);
    try {
      LauncherLiteApp.getInstance().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  private Intent campaignIntent(String url) {
    Intent intent = new Intent(LauncherLiteApp.getInstance(), CampaignActivity.class);
    // A fresh config has every flag false, so pages opened from a push are never fullscreen or
    // transparent and get no JsBridge.
    CampaignConfig config = new CampaignConfig();
    intent.putExtra("config", config);
    intent.putExtra("url", url);
    return intent;
  }
}
