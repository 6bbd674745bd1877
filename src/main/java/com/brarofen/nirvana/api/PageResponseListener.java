/*
 * Binds a page, its load op and the offset given at construction, and passes Volley's response on
 * to ApiPage.onResponse with those three values unchanged.
 */
package com.brarofen.nirvana.api;

import com.android.volley.Response;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;

/**
 * Hands a page's response to it, with the load it answers.
 */
class PageResponseListener implements Response.Listener<Object> {

  private final ApiPage<?> page;
  private final Op op;
  private final int offset;

  PageResponseListener(ApiPage<?> page, Op op, int offset) {
    this.page = page;
    this.op = op;
    this.offset = offset;
  }

  @Override
  public void onResponse(Object response) {
    page.onResponse(op, offset, response);
  }
}
