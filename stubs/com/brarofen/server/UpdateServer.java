// Stand-in for the update server (update.example): knows the latest version of each app, read
// from update.json, and answers the update library's checks with it.
package com.brarofen.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /check?app_name=&oem=&version_code= is answered in JSON with the app's latest version
 * (versionName, versionCode) and update: whether it is newer than the installed version_code. An
 * app the server doesn't know gets 404. OEM and other builds get the same answer: the data has one
 * version per app name.
 */
public class UpdateServer implements HttpHandler {

  static class Version {
    String appName;
    String versionName;
    int versionCode;
    boolean update;
  }

  private final Map<String, Version> latest = new ConcurrentHashMap<String, Version>();

  /**
   * Serves update.example on the shared local server with the versions of update.json.
   */
  public static UpdateServer start() throws IOException {
    UpdateServer server = new UpdateServer();
    Reader reader = new InputStreamReader(
        UpdateServer.class.getResourceAsStream("update.json"), "UTF-8");
    try {
      for (Version version : new Gson().fromJson(reader, Version[].class)) {
        server.latest.put(version.appName, version);
      }
    } finally {
      reader.close();
    }
    LocalServer.register("update.example", server);
    return server;
  }

  /**
   * Publishes a version as the app's latest.
   */
  public void setLatest(String appName, String versionName, int versionCode) {
    Version version = new Version();
    version.appName = appName;
    version.versionName = versionName;
    version.versionCode = versionCode;
    latest.put(appName, version);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      Map<String, String> params = ContentServer.params(exchange);
      Version known = LocalServer.path(exchange).equals("/check")
          ? latest.get(String.valueOf(params.get("app_name"))) : null;
      if (known == null) {
        exchange.sendResponseHeaders(404, -1);
        return;
      }
      Version answer = new Version();
      answer.appName = known.appName;
      answer.versionName = known.versionName;
      answer.versionCode = known.versionCode;
      answer.update = known.versionCode > Integer.parseInt(params.get("version_code"));
      byte[] body = new Gson().toJson(answer).getBytes("UTF-8");
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    } finally {
      exchange.close();
    }
  }
}
