/*
 * Callback run synchronously after each stored search or cleared history.
 */
package com.brarofen.launcher_lite.search.manage;

public interface SearchHistoryObserver {

  public void onSearchHistoryChanged();

}
