// Stand-in for the maker's update library (com.brarofen.update): the check the user asks for.
package com.brarofen.update.toolkit;

import android.app.Activity;
import android.widget.Toast;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.update.LocalUpdateService;

/**
 * Checks for a newer version of the app and tells the user. No update server publishes one, so
 * the installed version is the latest and the user is told so.
 */
public class UpdateClient {

  private static final String TAG = "UpdateClient";

  public void checkUpdate(Activity activity, LocalUpdateService.UpdateParams params) {
    Log.d(TAG, "check update for %s (oem: %s)", params.checkUpdateProtocol.appName,
        params.checkUpdateProtocol.isOem);
    CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
    Toast.makeText(activity,
        label + " " + SystemUtil.getVersionName(activity) + " is the latest version",
        Toast.LENGTH_SHORT).show();
  }
}
