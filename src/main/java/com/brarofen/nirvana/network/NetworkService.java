package com.brarofen.nirvana.network;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The app's network service. The system property "launcherlite.server" (a base URL such as
 * http://127.0.0.1:8080) points the code's fixed *.example hosts at one local server; without it
 * every URL is used as written.
 */
public class NetworkService {

  public static final String SERVER_PROPERTY = "launcherlite.server";

  /**
   * With the setting, http://host.example/path?query becomes SERVER/host.example/path?query, so
   * one server can answer for every host.
   */
  public static String resolveUrl(String url) {
    String server = System.getProperty(SERVER_PROPERTY);
    if (server == null || url == null) {
      return url;
    }
    try {
      URL parsed = new URL(url);
      if (!parsed.getHost().endsWith(".example")) {
        return url;
      }
      return server + "/" + parsed.getHost() + parsed.getFile();
    } catch (MalformedURLException e) {
      return url;
    }
  }
}
