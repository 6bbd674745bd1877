/*
 * Ties a DownloadManager, an AppInstaller and an AppManager together behind per-package listeners.
 * The constructor registers this object with the installer and the download manager, so download
 * changes arrive in onDownloadChanged and package broadcasts arrive in onEvent. startDownload and
 * pauseDownload drive downloads by file name, and getTaskInfo works out a button's current state
 * on demand. A download that reaches SUCCESS goes straight to install. Every event ends in
 * onEvent, which finds its listeners by package name.
 */
package com.brarofen.nirvana.installer;

import android.text.TextUtils;

import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.nirvana.download.DownloadListener;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.download.DownloadTask;
import com.brarofen.nirvana.event.DownloadEvent;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.installer.install.InstallTaskInfo;
import com.brarofen.nirvana.installer.install.InstallTaskInfo.EventType;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.nirvana.installer.model.AppDetail;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs each app's install task: the APK its detail names is downloaded, checked against the md5
 * and handed to the system installer. The package's listeners hear of each step; the EventBus
 * hears when the downloads of earlier runs are known. Task events go to listeners only, never on
 * the bus, since every install button listens there.
 */
public class AppTaskManager implements DownloadListener, InstallEventListener {

  private final DownloadManager downloadManager;
  private final EventBus eventBus;
  private final AppInstaller appInstaller;
  private final AppManager appManager;
  /**
   * Holds the listeners of each package. The lists are CopyOnWriteArrayLists, so onEvent walks a
   * snapshot, and a listener added or removed while an event is being delivered does not disturb
   * the loop.
   */
  private final Map<String, List<InstallEventListener>> listeners =
      new ConcurrentHashMap<String, List<InstallEventListener>>();

  public AppTaskManager(DownloadManager downloadManager, EventBus eventBus,
      AppInstaller appInstaller, AppManager appManager) {
    this.downloadManager = downloadManager;
    this.eventBus = eventBus;
    this.appInstaller = appInstaller;
    this.appManager = appManager;
    appInstaller.setListener(this);
    downloadManager.setListener(this);
  }

  public void addListener(String packageName, InstallEventListener listener) {
    List<InstallEventListener> list = listeners.get(packageName);
    // The first listener of a package creates its list and later ones share it. The list stays in
    // the map even after its last listener is removed.
    if (list == null) {
      list = new CopyOnWriteArrayList<InstallEventListener>();
      listeners.put(packageName, list);
    }
    list.add(listener);
  }

  /**
   * A binder that never got a package name removes under null; there is nothing to remove then.
   */
  public void removeListener(String packageName, InstallEventListener listener) {
    List<InstallEventListener> list = packageName == null ? null : listeners.get(packageName);
    if (list != null) {
      list.remove(listener);
    }
  }

  /**
   * Downloads the app's APK, or resumes its download, then installs it; an APK already downloaded
   * goes to the installer at once.
   */
  public void startDownload(AppDetail detail) {
    // With no URL there is nothing to download, so listeners get DOWNLOAD_FAILED at 0 percent and
    // nothing is started.
    if (TextUtils.isEmpty(detail.getDownloadUrl())) {
      onEvent(new InstallTaskInfo(detail.getPackageName(), EventType.DOWNLOAD_FAILED, 0));
      return;
    }
    String name = fileName(detail);
    DownloadTask task = downloadManager.getTask(name);
    // A file already downloaded under this name is not fetched again. Any other case, including no
    // task, paused or failed, goes to download with the md5 to check against.
    if (task != null && task.getState() == DownloadTask.State.SUCCESS) {
      install(detail.getPackageName(), name);
    } else {
      downloadManager.download(name, detail.getDownloadUrl(), detail.getMd5());
    }
  }

  public void pauseDownload(AppDetail detail) {
    if (!TextUtils.isEmpty(detail.getDownloadUrl())) {
      downloadManager.pause(fileName(detail));
    }
  }

  /**
   * A download under way or stopped comes first; then the installed version against the
   * detail's; then a finished download.
   */
  public InstallTaskInfo getTaskInfo(AppDetail detail) {
    String packageName = detail.getPackageName();
    // An app whose detail has no URL can still be reported as INSTALLED, but never as UPGRADE.
    boolean hasApk = !TextUtils.isEmpty(detail.getDownloadUrl());
    DownloadTask task = hasApk ? downloadManager.getTask(fileName(detail)) : null;
    // For example, a paused task at 40 percent returns DOWNLOAD_PAUSED with 40 even when an older
    // version is installed.
    if (task != null && task.getState() != DownloadTask.State.SUCCESS) {
      return infoOf(packageName, task);
    }
    LocalAppInfo app = appManager.getAppInfo(packageName);
    if (app != null) {
      // An installed version 11 against a detail of 12 gives UPGRADE; an installed version of 12
      // or higher gives INSTALLED.
      return new InstallTaskInfo(packageName, hasApk
          && app.getVersionCode() < detail.getVersionCode() ? EventType.UPGRADE
          : EventType.INSTALLED, 0);
    }
    // The app is not installed here, and a task that reaches this line can only be a finished
    // download, which gives DOWNLOAD_SUCCESS; no task gives INIT.
    return new InstallTaskInfo(packageName,
        task != null ? EventType.DOWNLOAD_SUCCESS : EventType.INIT, 0);
  }

  @Override
  public void onInfoLoaded() {
    eventBus.post(new DownloadEvent(DownloadEvent.Type.DOWNLOAD_INFO_LOADED));
  }

  @Override
  public void onDownloadChanged(DownloadTask task) {
    // Recovers the package from the file name by cutting at the last underscore:
    // "com.example.app_12.apk" gives "com.example.app". Package names that contain underscores
    // survive, because the version part has none.
    String packageName = task.getName().substring(0, task.getName().lastIndexOf('_'));
    // Listeners hear the download state first, so a SUCCESS event always comes before the install
    // event that follows it.
    onEvent(infoOf(packageName, task));
    if (task.getState() == DownloadTask.State.SUCCESS) {
      install(packageName, task.getName());
    }
  }

  /**
   * Hands an event to the package's listeners.
   */
  @Override
  public void onEvent(InstallTaskInfo info) {
    List<InstallEventListener> list = listeners.get(info.getPackageName());
    if (list != null) {
      for (InstallEventListener listener : list) {
        listener.onEvent(info);
      }
    }
  }

  private void install(String packageName, String name) {
    // Install events carry progress 100. INSTALL_ERROR means no activity took the install intent.
    onEvent(new InstallTaskInfo(packageName, appInstaller.install(name)
        ? EventType.INSTALL_START : EventType.INSTALL_ERROR, 100));
  }

  /**
   * One file per package and version, e.g. "com.example.app_12.apk".
   */
  private static String fileName(AppDetail detail) {
    // Each version gets its own file, so a newer detail does not find the task of an older
    // version.
    return detail.getPackageName() + "_" + detail.getVersionCode() + ".apk";
  }

  private static InstallTaskInfo infoOf(String packageName, DownloadTask task) {
    EventType type;
    switch (task.getState()) {
      case PENDING:
        type = EventType.DOWNLOAD_PENDING;
        break;
      case RUNNING:
        type = EventType.DOWNLOADING;
        break;
      case PAUSED:
        type = EventType.DOWNLOAD_PAUSED;
        break;
      case FAILED:
        type = EventType.DOWNLOAD_FAILED;
        break;
      // Every state not listed above, SUCCESS among them, maps to DOWNLOAD_SUCCESS.
      default:
        type = EventType.DOWNLOAD_SUCCESS;
        break;
    }
    return new InstallTaskInfo(packageName, type, task.getProgress());
  }
}
