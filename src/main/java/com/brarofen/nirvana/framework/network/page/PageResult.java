/*
 * Holds one page load's outcome in final fields that only the constructor sets.
 */
package com.brarofen.nirvana.framework.network.page;

import java.util.List;

/**
 * One load's outcome: the items it brought, where they start in the page, and its error if it
 * failed.
 */
public class PageResult<T> {

  /**
   * Index of the first new item in the page: 0 for a first page.
   */
  public final int offset;
  /**
   * Whether the page goes on loading after this result.
   */
  public final boolean loading;
  public final boolean failed;
  public final Exception error;
  public final List<T> items;

  public PageResult(int offset, Boolean loading, Exception error, List<T> items) {
    this.offset = offset;
    // Boolean.TRUE.equals turns a null loading into false, so passing null means not loading.
    this.loading = Boolean.TRUE.equals(loading);
    // Failed is derived from error alone: a result has failed exactly when it carries an
    // exception.
    this.failed = error != null;
    this.error = error;
    this.items = items;
  }
}
