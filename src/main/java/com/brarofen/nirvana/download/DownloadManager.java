/*
 * Keeps one DownloadTask per file name in a concurrent map used by both the caller's thread and
 * the single download thread. start must run first, as it makes the executor that download submits
 * to and queues the directory scan ahead of every download. Each task reports changes through
 * onTaskChanged to the one listener; the listener and the infoLoaded flag share the manager's
 * lock, so the info-loaded call is not missed whichever of setListener and loadInfo comes last.
 */
package com.brarofen.nirvana.download;

import android.content.Context;

import com.brarofen.appmanager.AppManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files into the app manager's download directory, one at a time on a thread of its
 * own. Files that earlier runs left there (whole, or part-written ".tmp" ones) are known once
 * start has loaded them.
 */
public class DownloadManager {

  private final AppManager appManager;
  private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();
  private ExecutorService executor;
  private DownloadListener listener;
  private boolean infoLoaded;

  DownloadManager(Builder builder) {
    this.appManager = builder.appManager;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Starts the download thread; its first job is to load what earlier runs left.
   */
  public void start() {
    executor = Executors.newSingleThreadExecutor();
    executor.execute(new InfoLoader(this));
  }

  /**
   * Told at once when the info is already loaded, since start may finish before the listener is
   * set.
   */
  public synchronized void setListener(DownloadListener listener) {
    this.listener = listener;
    // Checked under the lock loadInfo sets it under, so exactly one of the two calls onInfoLoaded
    // for this listener.
    if (infoLoaded) {
      listener.onInfoLoaded();
    }
  }

  public File getDirectory() {
    return new File(appManager.getConfig().getDownloadDirectory());
  }

  public File getFile(String name) {
    return new File(getDirectory(), name);
  }

  /**
   * Null when the file was never downloaded.
   */
  public DownloadTask getTask(String name) {
    return tasks.get(name);
  }

  /**
   * Queues the file's download, or resumes a paused or failed one. A download that is queued,
   * running or done is left as it is.
   */
  public DownloadTask download(String name, String url, String md5) {
    DownloadTask task = tasks.get(name);
    if (task == null) {
      // A new download starts as a paused one with nothing written.
      task = new DownloadTask(this, name, DownloadTask.State.PAUSED, 0);
      tasks.put(name, task);
    }
    // A PENDING, RUNNING or SUCCESS task is returned as is; a new one, made PAUSED just above, is
    // always queued here.
    if (task.getState() == DownloadTask.State.PAUSED
        || task.getState() == DownloadTask.State.FAILED) {
      task.queue(url, md5);
      executor.execute(task);
    }
    return task;
  }

  public void pause(String name) {
    DownloadTask task = tasks.get(name);
    if (task != null) {
      task.pause();
    }
  }

  /**
   * A ".tmp" file is a paused download, any other a finished one.
   */
  void loadInfo() {
    File[] files = getDirectory().listFiles();
    // listFiles gives null when the directory is missing; no tasks are added then, but the info
    // still counts as loaded.
    if (files != null) {
      for (File file : files) {
        String name = file.getName();
        boolean partial = name.endsWith(DownloadTask.TEMP_SUFFIX);
        if (partial) {
          // E.g. app.apk.tmp of 3000 bytes becomes a PAUSED task app.apk with 3000 bytes done.
          name = name.substring(0, name.length() - DownloadTask.TEMP_SUFFIX.length());
        }
        // A name already in the map, from an earlier download call or from a whole file listed
        // beside its .tmp, keeps its first task.
        if (!tasks.containsKey(name)) {
          tasks.put(name, new DownloadTask(this, name,
              partial ? DownloadTask.State.PAUSED : DownloadTask.State.SUCCESS, file.length()));
        }
      }
    }
    synchronized (this) {
      infoLoaded = true;
      if (listener != null) {
        listener.onInfoLoaded();
      }
    }
  }

  void onTaskChanged(DownloadTask task) {
    DownloadListener listener;
    synchronized (this) {
      listener = this.listener;
    }
    if (listener != null) {
      listener.onDownloadChanged(task);
    }
  }

  /**
   * Builds a DownloadManager on the app manager, whose config names the download directory.
   */
  public static class Builder {

    private AppManager appManager;

    public Builder setAppManager(AppManager appManager) {
      this.appManager = appManager;
      return this;
    }

    /**
     * Everything the manager needs comes through the app manager, so the context is not kept.
     */
    public Builder setContext(Context context) {
      return this;
    }

    public DownloadManager build() {
      return new DownloadManager(this);
    }
  }
}
