/*
 * Page calls these for its active listeners: onLoadStart from load, then onLoadSuccess or
 * onLoadError from notifyResult, chosen by the result's failed flag.
 */
package com.brarofen.nirvana.framework.network.page;

/**
 * Hears of a page's loads: each starts, then either succeeds with its result or fails.
 */
public interface DataLoadListener<T> {

  /**
   * REFRESH loads the first page again; ADD loads the next one.
   */
  enum Op {
    REFRESH, ADD
  }

  void onLoadStart(Op op);

  void onLoadSuccess(Op op, PageResult<T> result);

  void onLoadError(Op op, Exception error);
}
