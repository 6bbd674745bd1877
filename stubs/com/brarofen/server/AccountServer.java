// Stand-in for the account server (account.example): accounts registered through it are kept in
// memory, and it answers the account API's login, register, captcha, profile and logout calls.
package com.brarofen.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Each call is a form POST answered with JSON {error, msg, member}: error 0 is success. A sign-in
 * sets the wdj_auth cookie that later calls send. A client (client_id) that has registered once
 * must type the code of a captcha picture (seccode, seccode_key) for each further registration.
 */
public class AccountServer implements HttpHandler {

  private static final AccountServer SERVER = new AccountServer();
  /** Digits 0-9 as 3x5 pixel masks, row by row from the top bit. */
  private static final int[] DIGITS =
      {0x7b6f, 0x2c97, 0x73e7, 0x73cf, 0x5bc9, 0x79cf, 0x79ef, 0x7249, 0x7bef, 0x7bcf};

  private final Map<String, Map<String, Object>> members = new HashMap<String, Map<String, Object>>();
  private final Map<String, String> passwords = new HashMap<String, String>();
  private final Map<String, String> sessions = new HashMap<String, String>();
  private final Map<String, String> captchas = new HashMap<String, String>();
  private final Map<String, Integer> registrations = new HashMap<String, Integer>();
  private final Random random = new Random();
  private final Gson gson = new Gson();
  private volatile String lastCaptcha;

  /**
   * Serves account.example on the shared local server.
   */
  public static AccountServer start() throws IOException {
    LocalServer.register("account.example", SERVER);
    return SERVER;
  }

  /**
   * The code drawn in the last captcha picture, as the user reads it off the screen.
   */
  public String lastCaptcha() {
    return lastCaptcha;
  }

  @Override
  public synchronized void handle(HttpExchange exchange) throws IOException {
    String path = LocalServer.path(exchange);
    if (path.equals("/v4/api/seccode")) {
      sendCaptcha(exchange);
      return;
    }
    Map<String, String> form = form(exchange);
    String token = cookie(exchange, "wdj_auth");
    String user = sessions.get(token);
    Map<String, Object> reply;
    if (path.equals("/v4/api/login")) {
      reply = login(exchange, form);
    } else if (path.equals("/v4/api/register")) {
      reply = register(exchange, form);
    } else if (path.equals("/v4/api/profile")) {
      reply = user == null ? error(1000009, "Log in first") : success(member(user, form));
    } else if (path.equals("/v4/api/logout")) {
      sessions.remove(token);
      reply = success(null);
    } else {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    send(exchange, "application/json", gson.toJson(reply).getBytes("UTF-8"));
  }

  private Map<String, Object> login(HttpExchange exchange, Map<String, String> form) {
    String username = form.get("username");
    if (!passwords.containsKey(username)) {
      return error(1000004, "This account is not registered");
    }
    if (!passwords.get(username).equals(form.get("password"))) {
      return error(1000005, "The password is wrong");
    }
    return signIn(exchange, username, form);
  }

  private Map<String, Object> register(HttpExchange exchange, Map<String, String> form) {
    String email = form.get("email");
    String password = form.get("password");
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      return error(1000008, "This is not an e-mail address");
    }
    if (passwords.containsKey(email)) {
      return error(1000006, "This e-mail is already registered");
    }
    if (password == null || password.length() < 8) {
      return error(1000008, "The password needs at least 8 characters");
    }
    Integer count = registrations.get(form.get("client_id"));
    if (count != null) {
      // A captcha is good for one try.
      String code = captchas.remove(form.get("seccode_key"));
      String typed = form.get("seccode");
      if (code == null || !code.equals(typed)) {
        return error(1000001, typed == null || typed.isEmpty()
            ? "Enter the code in the picture" : "The code in the picture is wrong");
      }
    }
    registrations.put(form.get("client_id"), count == null ? 1 : count + 1);
    passwords.put(email, password);
    Map<String, Object> member = new HashMap<String, Object>();
    member.put("uid", members.size() + 1);
    member.put("nick", email.substring(0, email.indexOf('@')));
    member.put("username", email);
    member.put("email", email);
    member.put("telephone", "");
    member.put("emailValidated", false);
    member.put("telephoneValidated", false);
    member.put("registerSource", "EMAIL");
    member.put("complete", true);
    member.put("needUpdatePassword", false);
    member.put("trusted", false);
    member.put("roles", new ArrayList<String>());
    member.put("socials", new ArrayList<Object>());
    members.put(email, member);
    return signIn(exchange, email, form);
  }

  private Map<String, Object> signIn(HttpExchange exchange, String username,
      Map<String, String> form) {
    String token = UUID.randomUUID().toString();
    sessions.put(token, username);
    exchange.getResponseHeaders().add("Set-Cookie", "wdj_auth=" + token + "; Path=/");
    return success(member(username, form));
  }

  /**
   * The member's profile; its social bindings only when the fields asked for include them.
   */
  private Map<String, Object> member(String username, Map<String, String> form) {
    Map<String, Object> member = new HashMap<String, Object>(members.get(username));
    String fields = form.get("fields");
    if (fields != null && !fields.contains("social")) {
      member.remove("socials");
    }
    return member;
  }

  private static Map<String, Object> success(Map<String, Object> member) {
    Map<String, Object> reply = error(0, "");
    reply.put("member", member);
    return reply;
  }

  private static Map<String, Object> error(int error, String msg) {
    Map<String, Object> reply = new HashMap<String, Object>();
    reply.put("error", error);
    reply.put("msg", msg);
    return reply;
  }

  /**
   * A picture of four random digits, named by the seccode_key cookie.
   */
  private void sendCaptcha(HttpExchange exchange) throws IOException {
    String code = String.valueOf(1000 + random.nextInt(9000));
    String key = UUID.randomUUID().toString();
    captchas.put(key, code);
    lastCaptcha = code;
    BufferedImage image = new BufferedImage(102, 42, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 102; x++) {
      for (int y = 0; y < 42; y++) {
        int digit = (x - 6) / 24;
        int column = (x - 6) % 24 / 6;
        int row = (y - 6) / 6;
        boolean ink = x >= 6 && y >= 6 && column < 3 && row < 5
            && (DIGITS[code.charAt(digit) - '0'] >> (14 - row * 3 - column) & 1) == 1;
        image.setRGB(x, y, ink ? 0x1a237e : 0xffffff);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    exchange.getResponseHeaders().add("Set-Cookie", "seccode_key=" + key);
    send(exchange, "image/png", png.toByteArray());
  }

  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    InputStream in = exchange.getRequestBody();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      body.write(buffer, 0, n);
    }
    Map<String, String> form = new HashMap<String, String>();
    for (String pair : body.toString("UTF-8").split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    return form;
  }

  private static String cookie(HttpExchange exchange, String name) {
    List<String> headers = exchange.getRequestHeaders().get("Cookie");
    if (headers != null) {
      for (String header : headers) {
        for (String cookie : header.split(";")) {
          if (cookie.trim().startsWith(name + "=")) {
            return cookie.trim().substring(name.length() + 1);
          }
        }
      }
    }
    return null;
  }

  private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, body.length);
    OutputStream out = exchange.getResponseBody();
    out.write(body);
    out.close();
  }
}
