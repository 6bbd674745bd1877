/*
 * Lets a subclass read each response as type R by casting the raw response for parseResponse;
 * without an override, the base page's parsing is used.
 */
package com.brarofen.nirvana.request;

import com.brarofen.nirvana.api.ApiPage;
import com.brarofen.nirvana.framework.network.page.DataProcessor;

import java.util.List;

/**
 * A content API page whose subclass reads the items of each response, of type R, itself.
 */
public class ProtoApiPage<R, M> extends ApiPage<M> {

  public ProtoApiPage(String url, DataProcessor<M> processor) {
    super(url, processor);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected final List<M> parseItems(Object response) {
    // The cast is unchecked and erased, so a response of another type fails only where an
    // overriding parseResponse uses it as R.
    return parseResponse((R) response);
  }

  /**
   * By default the registered ResponseParser's items.
   */
  protected List<M> parseResponse(R response) {
    return super.parseItems(response);
  }
}
