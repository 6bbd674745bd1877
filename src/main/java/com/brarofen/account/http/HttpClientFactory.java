/*
 * Builds Apache HttpClients with their connect and read timeouts; LoginManager and CaptchaLoader
 * get their clients here.
 */
package com.brarofen.account.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientFactory {

  /**
   * A new client for one request; the caller shuts its connection manager down.
   */
  public static HttpClient createHttpClient(int connectTimeoutMillis, int readTimeoutMillis) {
    // The connection timeout bounds opening the socket and the SO timeout bounds each wait for
    // data, both in milliseconds.
    HttpParams params = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(params, connectTimeoutMillis);
    HttpConnectionParams.setSoTimeout(params, readTimeoutMillis);
    return new DefaultHttpClient(params);
  }
}
