/*
 * Registered through DownloadManager.setListener, which calls onInfoLoaded at once if loading
 * already finished.
 */
package com.brarofen.nirvana.download;

/**
 * Told on the download thread when the downloads of earlier runs are known, and of each change of
 * a download's state or whole-percent progress.
 */
public interface DownloadListener {

  void onInfoLoaded();

  void onDownloadChanged(DownloadTask task);
}
