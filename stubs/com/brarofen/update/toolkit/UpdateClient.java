// Stand-in for the maker's update library (com.brarofen.update): the check the user asks for.
package com.brarofen.update.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.update.LocalUpdateService;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the update server whether a newer version of the app is published, off the main thread,
 * and tells the user in a toast on the main thread.
 */
public class UpdateClient {

  private static final String TAG = "UpdateClient";
  private static final String CHECK_URL = "http://update.example/check";

  public void checkUpdate(Activity activity, LocalUpdateService.UpdateParams params) {
    Log.d(TAG, "check update for %s (oem: %s)", params.checkUpdateProtocol.appName,
        params.checkUpdateProtocol.isOem);
    PackageInfo info;
    try {
      info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    CharSequence label = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
    ThreadPool.execute(new CheckTask(activity.getApplicationContext(), params.checkUpdateProtocol,
        label + " ", info));
  }

  /** The server's answer: the app's latest version and whether it is newer than the installed. */
  static class Answer {
    String versionName;
    boolean update;
  }

  /**
   * Sends the check and posts what the user is told to the main thread.
   */
  private static class CheckTask implements Runnable {

    private final Context context;
    private final LocalUpdateService.CheckUpdateProtocol protocol;
    private final String label;
    private final PackageInfo installed;

    CheckTask(Context context, LocalUpdateService.CheckUpdateProtocol protocol, String label,
        PackageInfo installed) {
      this.context = context;
      this.protocol = protocol;
      this.label = label;
      this.installed = installed;
    }

    @Override
    public void run() {
      String message;
      try {
        Answer answer = ask();
        message = answer.update ? label + answer.versionName + " is available"
            : label + installed.versionName + " is the latest version";
      } catch (IOException e) {
        Log.w(TAG, "update check failed: %s", e);
        message = "Could not check for updates";
      }
      new Handler(Looper.getMainLooper()).post(new ToastTask(context, message));
    }

    private Answer ask() throws IOException {
      String url = CHECK_URL + "?app_name=" + URLEncoder.encode(protocol.appName, "UTF-8")
          + "&oem=" + protocol.isOem + "&version_code=" + installed.versionCode;
      HttpURLConnection connection =
          (HttpURLConnection) new URL(NetworkService.resolveUrl(url)).openConnection();
      try {
        Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
        try {
          return new Gson().fromJson(reader, Answer.class);
        } finally {
          reader.close();
        }
      } finally {
        connection.disconnect();
      }
    }
  }

  /**
   * Shows the check's outcome.
   */
  private static class ToastTask implements Runnable {

    private final Context context;
    private final String message;

    ToastTask(Context context, String message) {
      this.context = context;
      this.message = message;
    }

    @Override
    public void run() {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
  }
}
