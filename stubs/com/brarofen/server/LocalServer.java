// Stand-in for the app's servers (content, account and the other *.example hosts): one JDK
// HttpServer on 127.0.0.1 that answers each host under /<host>/, where NetworkService.resolveUrl
// sends the app's requests once the "launcherlite.server" property is set.
package com.brarofen.server;

import com.brarofen.nirvana.network.NetworkService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Started once per process at a free port; each stand-in registers a handler for its host, and a
 * request for a host nobody registered gets 404.
 */
public class LocalServer implements HttpHandler {

  private static final Map<String, HttpHandler> HANDLERS = new ConcurrentHashMap<String, HttpHandler>();
  private static HttpServer server;

  /**
   * Starts the server if it isn't running, points the app's hosts at it and returns its base URL.
   */
  public static synchronized String start() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", new LocalServer());
      server.start();
      System.setProperty(NetworkService.SERVER_PROPERTY,
          "http://127.0.0.1:" + server.getAddress().getPort());
    }
    return System.getProperty(NetworkService.SERVER_PROPERTY);
  }

  public static void register(String host, HttpHandler handler) throws IOException {
    start();
    HANDLERS.put(host, handler);
  }

  /**
   * The request's path below its host, e.g. "/api/v1/x.proto" for "/content.example/api/v1/x.proto".
   */
  public static String path(HttpExchange exchange) {
    String path = exchange.getRequestURI().getPath();
    int slash = path.indexOf('/', 1);
    return slash < 0 ? "/" : path.substring(slash);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    int slash = path.indexOf('/', 1);
    HttpHandler handler = HANDLERS.get(path.substring(1, slash < 0 ? path.length() : slash));
    if (handler == null) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
    } else {
      handler.handle(exchange);
    }
  }
}
