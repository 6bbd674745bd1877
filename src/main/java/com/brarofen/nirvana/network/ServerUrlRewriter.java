/*
 * Connects resolveUrl to HurlStack, which calls rewriteUrl on each request URL before it opens the
 * connection.
 */
package com.brarofen.nirvana.network;

import com.android.volley.toolbox.HurlStack;

/**
 * Sends each request of the queue to the host the setting names (NetworkService.resolveUrl).
 */
class ServerUrlRewriter implements HurlStack.UrlRewriter {

  @Override
  public String rewriteUrl(String originalUrl) {
    return NetworkService.resolveUrl(originalUrl);
  }
}
