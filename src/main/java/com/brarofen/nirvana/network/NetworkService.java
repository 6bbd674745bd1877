/*
 * Holds one lazily created Volley request queue for the app and sends every request URL through
 * resolveUrl before it goes out. The queue's HurlStack is given a ServerUrlRewriter, which calls
 * back into the static resolveUrl. Because the system property is read on every request, not once,
 * setting or clearing it later changes where the following requests go.
 */
package com.brarofen.nirvana.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.brarofen.nirvana.framework.network.NetworkClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The app's network service: the one Volley queue every request goes through. The system property
 * "launcherlite.server" (a base URL such as http://127.0.0.1:8080) points the code's fixed
 * *.example hosts at one local server; without it every URL is used as written.
 */
public class NetworkService implements NetworkClient {

  public static final String SERVER_PROPERTY = "launcherlite.server";

  private final Context context;
  private RequestQueue requestQueue;

  public NetworkService(Context context) {
    // The application context is kept so that the service does not hold an Activity alive.
    this.context = context.getApplicationContext();
  }

  /**
   * Made on first use, so that a registry that never sends anything starts no network threads.
   * Its stack passes every URL through resolveUrl.
   */
  @Override
  public synchronized RequestQueue getRequestQueue() {
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(context, new HurlStack(new ServerUrlRewriter()));
    }
    return requestQueue;
  }

  /**
   * With the setting, http://host.example/path?query becomes SERVER/host.example/path?query, so
   * one server can answer for every host.
   */
  public static String resolveUrl(String url) {
    String server = System.getProperty(SERVER_PROPERTY);
    // With no property set, or with no URL, the URL goes out unchanged.
    if (server == null || url == null) {
      return url;
    }
    try {
      URL parsed = new URL(url);
      // Only hosts ending in .example are redirected; every other host is passed through as
      // written.
      if (!parsed.getHost().endsWith(".example")) {
        return url;
      }
      // getFile keeps the path and query, but the port and any fragment are dropped, and only the
      // host name goes into the new path.
      return server + "/" + parsed.getHost() + parsed.getFile();
    } catch (MalformedURLException e) {
      // A URL that cannot be parsed goes out unchanged rather than failing the request.
      return url;
    }
  }
}
