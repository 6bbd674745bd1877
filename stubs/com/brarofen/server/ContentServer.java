// Stand-in for the app's content server (content.example, api.example, feed.example,
// ripple.example, ripple.appbox.example), its URL shortener (short.example) and its file host
// (cdn.example): answers the app's calls with Wire-encoded api.proto messages built from
// content.json, and serves the cards' images and video clips and the apps' APK files.
package com.brarofen.server;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered on LocalServer for each of its hosts. Lists are paged: "start" (default 0) and "max"
 * (default 5) pick the page, and next_url repeats the request with the next start.
 */
public class ContentServer implements HttpHandler {

  static final List<String> HOSTS = Arrays.asList("content.example", "api.example",
      "feed.example", "ripple.example", "ripple.appbox.example", "short.example", "cdn.example");
  static final int PAGE_SIZE = 5;
  /** Apps a section of the hot recommendation shows; the category tab shows them all. */
  static final int HOT_APPS = 3;

  private final ContentData data;
  private final ContentEntities entities;
  /** Short codes handed out by the shortener, in order; a code is its index in base 36. */
  private final List<String> shortened = Collections.synchronizedList(new ArrayList<String>());

  ContentServer(ContentData data) {
    this.data = data;
    this.entities = new ContentEntities(data);
  }

  /**
   * Starts the shared local server with the content hosts on it (pointing the app at it) and
   * returns its base URL.
   */
  public static synchronized String start() throws IOException {
    ContentServer server = new ContentServer(ContentData.load());
    for (String host : HOSTS) {
      LocalServer.register(host, server);
    }
    UpdateServer.start();
    return LocalServer.start();
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      String path = LocalServer.path(exchange);
      Map<String, String> params = params(exchange);
      if (path.startsWith("/launcher-lite/")) {
        serveFile(exchange, path.substring("/launcher-lite/".length()));
      } else if (path.equals("/yourls-api.php")) {
        shorten(exchange, params.get("url"));
      } else {
        HttpResponse response = answer(exchange, path, params);
        if (response == null) {
          exchange.sendResponseHeaders(404, -1);
        } else {
          send(exchange, "application/x-protobuf", response.toByteArray());
        }
      }
    } finally {
      exchange.close();
    }
  }

  /**
   * The page for a content call, or null for a path this server doesn't know.
   */
  private HttpResponse answer(HttpExchange exchange, String path, Map<String, String> params) {
    List<Entity> list = new ArrayList<>();
    if (path.equals("/api/v1/launcherlite/hotrecommendation.proto")) {
      for (ContentData.Category category : data.categories) {
        list.add(entities.category(category, TemplateType.TYPE_1002, HOT_APPS));
      }
    } else if (path.equals("/api/v1/launcherlite/appcategory.proto")) {
      for (ContentData.Category category : data.categories) {
        list.add(entities.category(category, TemplateType.TYPE_20, Integer.MAX_VALUE));
      }
    } else if (path.equals("/api/v1/launcherlite/category/detail.proto")) {
      ContentData.Category category = data.category(number(params.get("id")));
      if (category != null) {
        list = entities.apps(data.apps(category.apps), TemplateType.TYPE_33);
      }
    } else if (path.equals("/api/v1/launcherlite/category/index.proto")) {
      if (params.containsKey("id")) {
        ContentData.Group group = data.group(number(params.get("id")));
        if (group != null) {
          list.add(entities.group(group));
        }
      } else {
        for (ContentData.Group group : data.groups) {
          list.add(entities.group(group));
        }
        list.add(entities.groupListEnd());
      }
    } else if (path.equals("/api/v1/launcherlite/channelindex.proto")) {
      ContentData.App app = data.app(params.get("pn"));
      if (app != null) {
        list.add(entities.appPage(app));
      }
    } else if (path.equals("/api/v1/launcherlite/feeds.proto")) {
      list = entities.feeds(data.articles(params.get("pn"), params.get("channel")));
    } else if (path.startsWith("/five/v2/ripple/pn/")) {
      list = entities.feeds(data.articles(path.substring("/five/v2/ripple/pn/".length()), null));
    } else if (path.equals("/api/v1/launcherlite/feed/detail.proto")) {
      ContentData.Article article = data.article(number(params.get("id")));
      if (article != null) {
        list.add(entities.article(article));
      }
    } else if (path.equals("/api/v2/apps/multiapp.proto")) {
      list = entities.feeds(groupFeeds(params));
    } else if (path.equals("/api/v1/provider/all.proto")) {
      list = entities.apps(data.apps, TemplateType.TYPE_33);
    } else if (path.equals("/api/v2/apps/search.proto")) {
      list = search(params.get("query"));
    } else if (path.equals("/api/v1/share/getcontent.proto")) {
      ContentData.Article article = data.article(number(params.get("docid")));
      if (article != null) {
        list = entities.share(article);
      }
    } else {
      return null;
    }
    return page(exchange, params, list);
  }

  /**
   * The newest articles of the apps named in "pns" (comma-separated), at most "feedCount" of
   * each, newest first.
   */
  private List<ContentData.Article> groupFeeds(Map<String, String> params) {
    int perApp = params.containsKey("feedCount")
        ? (int) Math.max(0, number(params.get("feedCount"))) : PAGE_SIZE;
    List<ContentData.Article> result = new ArrayList<>();
    String pns = params.get("pns");
    for (String packageName : pns == null ? new String[0] : pns.split(",")) {
      List<ContentData.Article> articles = data.articles(packageName, null);
      result.addAll(articles.subList(0, Math.min(perApp, articles.size())));
    }
    Collections.sort(result, new ContentData.NewestFirst());
    return result;
  }

  /**
   * Apps whose title or tagline holds the query, ignoring case; an exact title match comes first.
   */
  private List<Entity> search(String query) {
    List<Entity> result = new ArrayList<>();
    if (query == null || query.trim().isEmpty()) {
      return result;
    }
    String keyword = query.trim().toLowerCase(Locale.ROOT);
    for (ContentData.App app : data.apps) {
      if (app.title.toLowerCase(Locale.ROOT).contains(keyword)
          || app.tagline.toLowerCase(Locale.ROOT).contains(keyword)) {
        Entity hit = entities.searchHit(app, query.trim());
        if (app.title.equalsIgnoreCase(keyword)) {
          result.add(0, hit);
        } else {
          result.add(hit);
        }
      }
    }
    return result;
  }

  /**
   * The part of the list that "start" and "max" pick, with next_url when more follows.
   */
  private HttpResponse page(HttpExchange exchange, Map<String, String> params, List<Entity> list) {
    int start = params.containsKey("start") ? (int) number(params.get("start")) : 0;
    int max = params.containsKey("max") ? (int) number(params.get("max")) : PAGE_SIZE;
    start = Math.max(0, Math.min(start, list.size()));
    int end = Math.min(list.size(), start + Math.max(1, max));
    HttpResponse.Builder response = new HttpResponse.Builder().entity(list.subList(start, end));
    if (end < list.size()) {
      String path = exchange.getRequestURI().getPath();
      StringBuilder next = new StringBuilder("http:/").append(path).append("?start=").append(end);
      for (Map.Entry<String, String> param : params.entrySet()) {
        if (!param.getKey().equals("start")) {
          next.append('&').append(param.getKey()).append('=')
              .append(ContentEntities.encode(param.getValue()));
        }
      }
      response.next_url(next.toString());
    }
    return response.build();
  }

  /**
   * Shortens the URL as YOURLS does, answering {"shorturl": ...}; the same URL keeps its code.
   */
  private void shorten(HttpExchange exchange, String url) throws IOException {
    if (url == null) {
      exchange.sendResponseHeaders(400, -1);
      return;
    }
    int index;
    synchronized (shortened) {
      index = shortened.indexOf(url);
      if (index < 0) {
        shortened.add(url);
        index = shortened.size() - 1;
      }
    }
    // This stub ignores the action and format parameters and always answers JSON that holds only
    // shorturl. YOURLS behaves otherwise: its API needs an action, answers in the format asked
    // for, and adds fields such as status and url beside shorturl.
    String json = "{\"shorturl\":\"http://short.example/" + Integer.toString(index, 36) + "\"}";
    send(exchange, "application/json", json.getBytes("UTF-8"));
  }

  /**
   * An image or video clip from the cdn folder, or apk/PACKAGE.apk, the APK file of the app.
   */
  private void serveFile(HttpExchange exchange, String name) throws IOException {
    if (name.startsWith("apk/") && name.endsWith(".apk")) {
      ContentData.App app = data.app(name.substring(4, name.length() - 4));
      if (app != null) {
        send(exchange, "application/vnd.android.package-archive", ContentEntities.apkFile(app));
        return;
      }
    } else if (!name.contains("..")) {
      InputStream in = ContentServer.class.getResourceAsStream("cdn/" + name);
      if (in != null) {
        send(exchange, name.endsWith(".mp4") ? "video/mp4" : "image/png", readAll(in));
        return;
      }
    }
    exchange.sendResponseHeaders(404, -1);
  }

  private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, body.length);
    OutputStream out = exchange.getResponseBody();
    out.write(body);
    out.close();
  }

  /**
   * The query's parameters, and a POST's form parameters after them.
   */
  static Map<String, String> params(HttpExchange exchange) throws IOException {
    Map<String, String> params = new LinkedHashMap<>();
    addParams(params, exchange.getRequestURI().getRawQuery());
    if ("POST".equals(exchange.getRequestMethod())) {
      addParams(params, new String(readAll(exchange.getRequestBody()), "UTF-8"));
    }
    return params;
  }

  private static void addParams(Map<String, String> params, String encoded) throws IOException {
    if (encoded == null || encoded.isEmpty()) {
      return;
    }
    for (String pair : encoded.split("&")) {
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
      out.write(buffer, 0, n);
    }
    in.close();
    return out.toByteArray();
  }

  /**
   * A number parameter; a missing or malformed one is -1, which matches nothing.
   */
  private static long number(String value) {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
