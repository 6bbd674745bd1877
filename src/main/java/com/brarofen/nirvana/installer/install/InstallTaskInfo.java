/*
 * An immutable snapshot of one package's install task. It is sent to InstallEventListeners and
 * returned by getTaskInfo, and the package name is the key that routes it.
 */
package com.brarofen.nirvana.installer.install;

/**
 * Where one app's install task stands: the last event and, while downloading, the progress in
 * percent.
 */
public class InstallTaskInfo {

  public enum EventType {
    INIT, DOWNLOAD_PENDING, DOWNLOADING, DOWNLOAD_PAUSED, DOWNLOAD_CANCELED, DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED, UNZIPPING, INSTALL_START, INSTALLING, INSTALLED, INSTALL_ERROR, UNINSTALLED,
    UPGRADE, GAME_PACKET_PENDING
  }

  private final String packageName;
  private final EventType eventType;
  /**
   * AppTaskManager sets this to the download task's progress for download events, 100 for install
   * events, and 0 for states it reads without a download.
   */
  private final int progress;

  public InstallTaskInfo(String packageName, EventType eventType, int progress) {
    this.packageName = packageName;
    this.eventType = eventType;
    this.progress = progress;
  }

  public String getPackageName() {
    return packageName;
  }

  public EventType getEventType() {
    return eventType;
  }

  public int getProgress() {
    return progress;
  }
}
