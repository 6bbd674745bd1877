/*
 * Carries a page and the load op it answers, so Volley's error callback reaches ApiPage.onError
 * with the op that failed, REFRESH or ADD.
 */
package com.brarofen.nirvana.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;

/**
 * Tells a page that its load failed.
 */
class PageErrorListener implements Response.ErrorListener {

  private final ApiPage<?> page;
  private final Op op;

  PageErrorListener(ApiPage<?> page, Op op) {
    this.page = page;
    this.op = op;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    page.onError(op, error);
  }
}
