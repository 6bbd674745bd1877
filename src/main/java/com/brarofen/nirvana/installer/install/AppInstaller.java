/*
 * Starts the system package installer on a file that the DownloadManager holds. At construction it
 * registers a PackageReceiver that calls back into onPackageChanged. The single listener given
 * through setListener gets an INSTALLED or UNINSTALLED event for each broadcast the receiver
 * passes on.
 */
package com.brarofen.nirvana.installer.install;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.brarofen.appmanager.AppManager;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.installer.listener.InstallEventListener;

import de.greenrobot.event.EventBus;

/**
 * Hands downloaded APKs to the system installer, and tells its listener when the package
 * broadcasts report an app installed or removed.
 */
public class AppInstaller {

  private final Context context;
  private final DownloadManager downloadManager;
  private InstallEventListener listener;

  public AppInstaller(Context context, DownloadManager downloadManager, EventBus eventBus,
      AppManager appManager) {
    this.context = context;
    this.downloadManager = downloadManager;
    IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addDataScheme("package");
    // Package broadcasts carry package: URIs, so the filter needs that data scheme or nothing
    // would match. The receiver stays registered on the given context.
    context.registerReceiver(new PackageReceiver(this), filter);
  }

  public void setListener(InstallEventListener listener) {
    // Only one listener is held, so a later call replaces the earlier one.
    this.listener = listener;
  }

  /**
   * Starts the system installer on the downloaded file (a file URI, which targetSdk 22 allows).
   * False when no installer is there to start.
   */
  public boolean install(String fileName) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(downloadManager.getFile(fileName)),
        "application/vnd.android.package-archive");
    // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  void onPackageChanged(String packageName, boolean added) {
    // Broadcasts that arrive before a listener is set are dropped.
    if (listener != null) {
      listener.onEvent(new InstallTaskInfo(packageName, added
          ? InstallTaskInfo.EventType.INSTALLED : InstallTaskInfo.EventType.UNINSTALLED, 0));
    }
  }
}
