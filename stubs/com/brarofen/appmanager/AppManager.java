// Stand-in for the maker's app manager library (com.brarofen.appmanager): installed apps.
package com.brarofen.appmanager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarofen.appmanager.config.AppManagerConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * What is installed, app facts and launching, each answered by the system's PackageManager at the
 * time of the call, so installs and removals are seen at once.
 */
public class AppManager {

  private static AppManager instance;

  private final Context context;
  private final AppManagerConfig config;
  private final Set<String> carefulUpgrades = Collections.synchronizedSet(new HashSet<String>());

  private AppManager(Context context, AppManagerConfig config) {
    this.context = context;
    this.config = config;
  }

  /**
   * Called once from Application.onCreate. Every answer is a direct PackageManager look-up, so
   * nothing here needs the executor.
   */
  public static synchronized void init(Context context, Executor executor,
      AppManagerConfig config) {
    instance = new AppManager(context.getApplicationContext(), config);
  }

  /**
   * Null until init has run.
   */
  public static synchronized AppManager getInstance() {
    return instance;
  }

  /**
   * The host app's settings, e.g. where downloads go.
   */
  public AppManagerConfig getConfig() {
    return config;
  }

  public boolean isInstalled(String packageName) {
    return getPackageInfo(packageName) != null;
  }

  /**
   * Null when the package is not installed or has no launcher activity.
   */
  public Intent getLaunchIntent(String packageName) {
    return packageName == null ? null
        : context.getPackageManager().getLaunchIntentForPackage(packageName);
  }

  /**
   * Null when the package is not installed. The title is the config's, else the app's label.
   */
  public LocalAppInfo getAppInfo(String packageName) {
    PackageInfo info = getPackageInfo(packageName);
    if (info == null) {
      return null;
    }
    String title = config.getAppTitle(packageName);
    if (title == null && info.applicationInfo != null) {
      title = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
    }
    return new LocalAppInfo(packageName, title, info.versionName, info.versionCode);
  }

  /**
   * Starts the app's launcher activity in a new task; false when it has none or it can't start.
   */
  public boolean launchApp(String packageName) {
    Intent intent = getLaunchIntent(packageName);
    if (intent == null) {
      return false;
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      return false;
    }
    return true;
  }

  /**
   * Marks the package's next upgrade as one to install with care (the installer asks
   * isCarefulUpgrade).
   */
  public void setCarefulUpgrade(String packageName, boolean careful) {
    if (careful) {
      carefulUpgrades.add(packageName);
    } else {
      carefulUpgrades.remove(packageName);
    }
  }

  public boolean isCarefulUpgrade(String packageName) {
    return carefulUpgrades.contains(packageName);
  }

  private PackageInfo getPackageInfo(String packageName) {
    if (packageName == null) {
      return null;
    }
    try {
      return context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
