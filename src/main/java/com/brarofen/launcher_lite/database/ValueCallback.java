/*
 * Receives one value from an asynchronous load, such as the rows LoadTask returns.
 */
package com.brarofen.launcher_lite.database;

public interface ValueCallback<T> {

  public void onValue(T value);

}
