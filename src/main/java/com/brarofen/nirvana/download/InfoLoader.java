/*
 * Runs loadInfo on the manager's one download thread; start submits it first, so downloads queued
 * after start run after the scan.
 */
package com.brarofen.nirvana.download;

/**
 * The download thread's first job: load what earlier runs left in the download directory.
 */
class InfoLoader implements Runnable {

  private final DownloadManager manager;

  InfoLoader(DownloadManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.loadInfo();
  }
}
