/*
 * Starts at most one screen per intent, whether the intent comes to onCreate or onNewIntent, and
 * then finishes. A main or data-less launch opens the guide until guide_closed is set, and the
 * explore action after that. Otherwise the first path segment picks app detail or group detail,
 * tagged as a shortcut launch.
 */
package com.brarofen.launcher_lite.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;

import java.util.List;

/**
 * Routes shortcut intents to the app or group detail page, and a main launch to the guide or the home page.
 */
public class DispatchActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    Uri uri = intent.getData();
    Intent nav = null;
    // ACTION_MAIN wins even when data is present. The null check also keeps the path-segment
    // lookup below from running without a URI.
    if (Intent.ACTION_MAIN.equals(intent.getAction()) || uri == null) {
      if (!LauncherPreferences.getBoolean("guide_closed")) {
        Intent guideIntent = new Intent(this, GuideActivity.class);
        guideIntent.putExtra("launch_from", "welcome");
        guideIntent.putExtra("launch_keyword", "new_user_guide");
        startActivity(guideIntent);
      } else {
        ActionHandler actionHandler = Nirvana.getService(ActionHandler.class);
        actionHandler.handle(this, NirvanaActions.explore().build());
      }
      finish();
      return;
    }

    List<String> pathSegments = uri.getPathSegments();
    // Only the first segment is checked, so /app/x picks app detail. A URI matching none of the
    // three names starts nothing and just finishes.
    if (TextUtils.equals(pathSegments.get(0), "app") || TextUtils.equals(pathSegments.get(0), "appdetail")) {
      String pkgName = intent.getStringExtra("extra_pn");
      String appName = intent.getStringExtra("extra_title");
      // extra_title is preferred; the plain title extra is used when it is null or empty.
      if (TextUtils.isEmpty(appName)) {
        appName = intent.getStringExtra("title");
      }
      nav = NirvanaActions.parseIntent(NirvanaActions.appDetail(pkgName, appName, false).build());
      if (nav == null) {
        finish();
        return;
      }
      nav.putExtra("launch_from", "shortcut");
      nav.putExtra("launch_keyword", pkgName);
    } else if (TextUtils.equals(pathSegments.get(0), "group")) {
      // A missing id defaults to -1 and is passed on as it is. The group id, not the local id,
      // becomes the launch keyword.
      int localId = intent.getIntExtra("extra_local_id", -1);
      int groupId = intent.getIntExtra("extra_group_id", -1);
      nav = NirvanaActions.parseIntent(NirvanaActions.groupDetail(groupId, localId).build());
      if (nav == null) {
        finish();
        return;
      }
      nav.putExtra("launch_from", "shortcut");
      nav.putExtra("launch_keyword", String.valueOf(groupId));
    }

    if (nav != null) {
      nav.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // NEW_DOCUMENT exists only from API 21, so older devices get NEW_TASK alone.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        nav.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      }
      startActivity(nav);
    }
    finish();
  }
}
