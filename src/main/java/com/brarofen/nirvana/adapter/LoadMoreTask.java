/*
 * Holds the page to extend and calls its loadMore when the posted runnable runs.
 */
package com.brarofen.nirvana.adapter;

import com.brarofen.nirvana.framework.network.page.Page;

/**
 * Loads a list's next page; posted, since the list may not change while it binds a row.
 */
class LoadMoreTask implements Runnable {

  private final Page<?> page;

  LoadMoreTask(Page<?> page) {
    this.page = page;
  }

  @Override
  public void run() {
    page.loadMore();
  }
}
