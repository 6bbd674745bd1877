/*
 * Lets a holder attach or clear a scroll callback, read the vertical offset, scroll the list and
 * reach its view.
 */
package com.brarofen.launcher_lite.homepage.feed;

import android.view.View;

import com.brarofen.launcher_lite.homepage.ScrollCallback;

public interface FeedView {

  public void setCallback(ScrollCallback callback);

  public void clearCallback();

  public int getScrollOffset();

  public void scrollBy(int x, int y);

  public View getListView();
}
