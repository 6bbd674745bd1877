/*
 * Outcome callback for writes: reason 0 means a failed write, and 2 means the package is already
 * followed.
 */
package com.brarofen.launcher_lite.database;

public interface ResultListener {

  void onSuccess();

  void onError(int reason);

}
