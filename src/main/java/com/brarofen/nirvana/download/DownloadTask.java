/*
 * Runs on the manager's single download thread, moving from PENDING through RUNNING to SUCCESS,
 * FAILED or PAUSED and telling the manager of each state change and whole-percent step. Its fields
 * are volatile because other threads read state and progress and call pause, which the copy loop
 * sees between buffers.
 */
package com.brarofen.nirvana.download;

import com.brarofen.nirvana.network.NetworkService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One file's download. It is written to name + ".tmp", resumed from that file's length with a
 * Range request, checked against the md5 and only then renamed to its name.
 */
public class DownloadTask implements Runnable {

  public enum State {
    PENDING, RUNNING, PAUSED, SUCCESS, FAILED
  }

  static final String TEMP_SUFFIX = ".tmp";

  private final DownloadManager manager;
  private final String name;
  private volatile String url;
  private volatile String md5;
  private volatile State state;
  private volatile long done;
  /**
   * Expected size in bytes, or -1 when the response gave no usable length; 0 until a run sets it.
   */
  private volatile long total;

  DownloadTask(DownloadManager manager, String name, State state, long done) {
    this.manager = manager;
    this.name = name;
    this.state = state;
    this.done = done;
  }

  public String getName() {
    return name;
  }

  public State getState() {
    return state;
  }

  /**
   * Percent of the file written; 0 while the size is unknown.
   */
  public int getProgress() {
    // E.g. 512 of 2048 bytes gives 25; a total of -1 or 0 gives 0.
    return total > 0 ? (int) (done * 100 / total) : 0;
  }

  void queue(String url, String md5) {
    this.url = url;
    this.md5 = md5;
    setState(State.PENDING);
  }

  void pause() {
    // Finished and failed downloads keep their state; a running copy sees the change at its next
    // buffer.
    if (state == State.PENDING || state == State.RUNNING) {
      setState(State.PAUSED);
    }
  }

  @Override
  public void run() {
    // Paused while it waited in the queue.
    if (state != State.PENDING) {
      return;
    }
    setState(State.RUNNING);
    File temp = new File(manager.getDirectory(), name + TEMP_SUFFIX);
    HttpURLConnection connection = null;
    try {
      temp.getParentFile().mkdirs();
      long offset = temp.length();
      connection = (HttpURLConnection) new URL(NetworkService.resolveUrl(url)).openConnection();
      if (offset > 0) {
        connection.setRequestProperty("Range", "bytes=" + offset + "-");
      }
      int code = connection.getResponseCode();
      if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
        throw new IOException("HTTP " + code + " for " + url);
      }
      // A server that ignores the range sends the whole file again.
      boolean append = code == HttpURLConnection.HTTP_PARTIAL;
      done = append ? offset : 0;
      long length = parseLength(connection.getHeaderField("Content-Length"));
      // E.g. resuming at 1000 with a Content-Length of 3000 gives a total of 4000 bytes.
      total = length < 0 ? -1 : done + length;
      copy(connection.getInputStream(), new FileOutputStream(temp, append));
      if (state != State.RUNNING) {
        // Paused: the part written so far stays for the resume.
        return;
      }
      // A null or empty md5 skips the check, and hex case is ignored; deleting on a mismatch makes
      // the next try start from byte 0.
      if (md5 != null && md5.length() > 0 && !md5.equalsIgnoreCase(md5Of(temp))) {
        temp.delete();
        throw new IOException("md5 mismatch for " + url);
      }
      // renameTo reports failure by returning false, so it is checked here; the temp file then
      // stays.
      if (!temp.renameTo(manager.getFile(name))) {
        throw new IOException("cannot rename " + temp);
      }
      setState(State.SUCCESS);
    } catch (IOException e) {
      // Other failures keep the bytes written, so a later download of the name resumes with a
      // Range request.
      setState(State.FAILED);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  private void copy(InputStream in, OutputStream out) throws IOException {
    try {
      byte[] buffer = new byte[8192];
      int count;
      int percent = getProgress();
      // The state is read before each read call, so a pause stops the copy after at most one more
      // buffer.
      while (state == State.RUNNING && (count = in.read(buffer)) != -1) {
        out.write(buffer, 0, count);
        done += count;
        // Listeners hear of whole-percent steps only, not of every buffer.
        if (getProgress() != percent) {
          percent = getProgress();
          manager.onTaskChanged(this);
        }
      }
    } finally {
      in.close();
      out.close();
    }
  }

  private static long parseLength(String value) {
    try {
      return value == null ? -1 : Long.parseLong(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private static String md5Of(File file) throws IOException {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      InputStream in = new FileInputStream(file);
      try {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
          digest.update(buffer, 0, count);
        }
      } finally {
        in.close();
      }
      // BigInteger drops leading zero bytes; %032x pads back to 32 hex digits so a stored md5
      // still matches.
      return String.format("%032x", new BigInteger(1, digest.digest()));
    } catch (NoSuchAlgorithmException e) {
      throw new IOException(e);
    }
  }

  private void setState(State state) {
    this.state = state;
    // pause calls this from the caller's thread, so the listener hears from that thread as well as
    // from the download thread.
    manager.onTaskChanged(this);
  }
}
