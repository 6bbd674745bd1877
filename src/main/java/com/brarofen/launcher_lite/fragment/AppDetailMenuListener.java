/*
 * Handles toolbar menu clicks on the app detail screen by dispatching on the item id. The four
 * handled ids are share, add shortcut, open explore and start download, and share and download are
 * also logged through the Logger service. Each handled id returns true, even when it ends up doing
 * nothing. Any other id returns false so the toolbar can pass the click on.
 */
package com.brarofen.launcher_lite.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.log.Logger;

class AppDetailMenuListener implements Toolbar.OnMenuItemClickListener {
  final AppDetailFragment      fragment;

  AppDetailMenuListener(AppDetailFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_share:
        Nirvana.getService(LauncherActionHandler.class)
            .shareLauncherLiteApp(fragment.getActivity(), fragment.appModel);
        Nirvana.getService(Logger.class).logAction("apps", ViewLogPackage.Action.SHARE, "app", null, fragment.appModel);
        return true;

      case R.id.action_follow:
        // With no app model loaded the shortcut is skipped, but the click still counts as handled.
        if (fragment.appModel != null) {
          NirvanaActions.addAppShortcut(fragment.getView(), fragment.appModel);
        }
        return true;

      case R.id.action_discover:
        Intent intent = NirvanaActions.parseIntent(NirvanaActions.explore().build());
        // parseIntent may give null; then the click is consumed without navigating anywhere.
        if (intent == null) {
          return true;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so it is added behind the version
        // check; older devices get only NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        fragment.getActivity().startActivity(intent);
        return true;
      case R.id.action_install:
        Nirvana.getService(AppTaskManager.class).startDownload(fragment.appModel.getAppDetail());
        Nirvana.getService(Logger.class).logAction("apps", ViewLogPackage.Action.DOWNLOAD, "app", null, fragment.appModel);
        return true;
    }

    return false;
  }

}
