// Stand-in for the account server (account.example): accounts registered through it are kept in
// memory, and it answers the account API's calls: login (with a security verification where the
// account asks for one), register, captcha, profile and its update, avatar upload, SMS and mail
// codes, their confirmation and password reset, logout.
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Each call is a form POST answered with JSON {error, msg, member}: error 0 is success. A sign-in
 * sets the wdj_auth cookie that later calls send. A client (client_id) that has registered once
 * must type the code of a captcha picture (seccode, seccode_key) for each further registration.
 * A code sent to a phone number or e-mail is good for one try; the message that carries it (kept
 * as the last message to that account) also has a link that confirms it.
 */
public class AccountServer implements HttpHandler {

  private static final AccountServer SERVER = new AccountServer();
  private static final String AVATAR = "/v4/api/avatar/";
  /** Digits 0-9 as 3x5 pixel masks, row by row from the top bit. */
  private static final int[] DIGITS =
      {0x7b6f, 0x2c97, 0x73e7, 0x73cf, 0x5bc9, 0x79cf, 0x79ef, 0x7249, 0x7bef, 0x7bcf};

  private final Map<String, Map<String, Object>> members = new HashMap<String, Map<String, Object>>();
  private final Map<String, String> passwords = new HashMap<String, String>();
  private final Map<String, String> sessions = new HashMap<String, String>();
  private final Map<String, String> captchas = new HashMap<String, String>();
  private final Map<String, Integer> registrations = new HashMap<String, Integer>();
  /** Codes and messages sent, by phone number or e-mail; the accounts whose link was opened. */
  private final Map<String, String> codes = new HashMap<String, String>();
  private final Map<String, String> messages = new HashMap<String, String>();
  private final Set<String> confirmed = new HashSet<String>();
  /** Accounts that ask for a verification at each password login; who a verification signs in. */
  private final Set<String> verifying = new HashSet<String>();
  private final Map<String, String> pending = new HashMap<String, String>();
  private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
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

  /**
   * The last SMS or mail sent to a phone number or e-mail, as its owner reads it.
   */
  public synchronized String lastMessage(String account) {
    return messages.get(account);
  }

  /**
   * Whether the link in the last message to the phone number or e-mail was opened.
   */
  public synchronized boolean linkOpened(String account) {
    return confirmed.contains(account);
  }

  /**
   * An account made at the server's own side, with a phone number; verify: each password login
   * asks for a code first.
   */
  public synchronized void addAccount(String email, String telephone, String password,
      boolean verify) {
    passwords.put(email, password);
    members.put(email, newMember(email, telephone));
    if (verify) {
      verifying.add(email);
    }
  }

  @Override
  public synchronized void handle(HttpExchange exchange) throws IOException {
    String path = LocalServer.path(exchange);
    if (path.equals("/v4/api/seccode")) {
      sendCaptcha(exchange);
      return;
    }
    if (path.startsWith(AVATAR) && avatars.containsKey(path.substring(AVATAR.length()))) {
      send(exchange, "image/jpeg", avatars.get(path.substring(AVATAR.length())));
      return;
    }
    Map<String, String> form = path.equals("/v4/api/avatar/upload") ? multipart(exchange)
        : form(exchange);
    String token = cookie(exchange, "wdj_auth");
    String user = sessions.get(token);
    Map<String, Object> reply;
    if (path.equals("/v4/api/login")) {
      reply = login(exchange, form);
    } else if (path.equals("/v4/api/register")) {
      reply = register(exchange, form);
    } else if (path.equals("/v4/api/profile")) {
      reply = user == null ? error(1000009, "Log in first") : success(member(user, form));
    } else if (path.equals("/v4/api/profile/update")) {
      reply = user == null ? error(1000009, "Log in first") : updateNick(user, form);
    } else if (path.equals("/v4/api/avatar/upload")) {
      reply = user == null ? error(1000009, "Log in first") : uploadAvatar(user, form);
    } else if (path.equals("/v4/api/sms/send")) {
      reply = sendCode(form.get("telephone"));
    } else if (path.equals("/v4/api/email/send")) {
      reply = sendCode(form.get("email"));
    } else if (path.equals("/v4/api/verify/link")) {
      // Opened from the message: the code is confirmed for its next check.
      boolean valid = checkCode(form.get("account"), form.get("code"));
      if (valid) {
        confirmed.add(form.get("account"));
      }
      reply = valid ? success(null) : error(1000008, "The link has expired");
    } else if (path.equals("/v4/api/verify/telephone")) {
      reply = verify(exchange, form.get("telephone"), user, form);
    } else if (path.equals("/v4/api/verify/email")) {
      reply = verify(exchange, form.get("email"), user, form);
    } else if (path.equals("/v4/api/password/reset")) {
      reply = resetPassword(exchange, form);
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

  /**
   * username is an e-mail or the phone number of an account.
   */
  private Map<String, Object> login(HttpExchange exchange, Map<String, String> form) {
    String username = find(form.get("username"));
    if (username == null) {
      return error(1000004, "This account is not registered");
    }
    if (!passwords.get(username).equals(form.get("password"))) {
      return error(1000005, "The password is wrong");
    }
    if (verifying.contains(username)) {
      return askVerification(username);
    }
    return signIn(exchange, username, form);
  }

  /**
   * One group of ways to verify, any of which signs the user in: a code by SMS to the account's
   * phone, a link by mail to its e-mail.
   */
  private Map<String, Object> askVerification(String username) {
    List<Map<String, Object>> verifications = new ArrayList<Map<String, Object>>();
    for (String method : new String[] {"SMS", "EMAIL"}) {
      String account = (String) members.get(username)
          .get(method.equals("SMS") ? "telephone" : "email");
      if (!account.isEmpty()) {
        Map<String, Object> verification = new HashMap<String, Object>();
        verification.put("method", method);
        verification.put("account", account);
        verifications.add(verification);
        pending.put(account, username);
      }
    }
    Map<String, Object> group = new HashMap<String, Object>();
    group.put("token", UUID.randomUUID().toString());
    group.put("verifications", verifications);
    Map<String, Object> reply = error(1000007, "Verify that it's you");
    reply.put("verificationGroups", Collections.singletonList(group));
    return reply;
  }

  /**
   * An e-mail, or the e-mail of the account with this phone number; null for none.
   */
  private String find(String account) {
    if (members.containsKey(account)) {
      return account;
    }
    for (Map.Entry<String, Map<String, Object>> member : members.entrySet()) {
      if (!"".equals(account) && member.getValue().get("telephone").equals(account)) {
        return member.getKey();
      }
    }
    return null;
  }

  private Map<String, Object> sendCode(String account) throws IOException {
    if (account == null || find(account) == null) {
      return error(1000004, "This account is not registered");
    }
    String code = String.format("%06d", random.nextInt(1000000));
    codes.put(account, code);
    confirmed.remove(account);
    messages.put(account, "\u3010ExampleApp\u3011Your code is " + code + ", or confirm at "
        + "http://account.example/v4/api/verify/link?account="
        + URLEncoder.encode(account, "UTF-8") + "&code=" + code);
    return success(null);
  }

  /**
   * Whether the code sent to the account is given, or its link was opened; either way it is spent.
   */
  private boolean checkCode(String account, String code) {
    boolean valid = confirmed.remove(account) || code != null && code.equals(codes.get(account));
    codes.remove(account);
    return valid;
  }

  /**
   * Signs in the user a login verification was asked for, else marks the signed-in user's phone
   * or e-mail as verified.
   */
  private Map<String, Object> verify(HttpExchange exchange, String account, String user,
      Map<String, String> form) {
    if (account == null || !checkCode(account, form.get("code"))) {
      return error(1000008, "The code is wrong or has expired");
    }
    String username = pending.containsKey(account) ? pending.remove(account) : user;
    if (username == null) {
      return error(1000009, "Log in first");
    }
    members.get(username).put(account.contains("@") ? "emailValidated" : "telephoneValidated",
        true);
    return signIn(exchange, username, form);
  }

  private Map<String, Object> resetPassword(HttpExchange exchange, Map<String, String> form) {
    String username = find(form.get("username"));
    String password = form.get("password");
    if (username == null) {
      return error(1000004, "This account is not registered");
    }
    if (password == null || password.length() < 8) {
      return error(1000008, "The password needs at least 8 characters");
    }
    if (!checkCode(form.get("username"), form.get("code"))) {
      return error(1000008, "The code is wrong or has expired");
    }
    passwords.put(username, password);
    return signIn(exchange, username, form);
  }

  private Map<String, Object> updateNick(String user, Map<String, String> form) {
    String nick = form.get("nick") == null ? "" : form.get("nick").trim();
    if (nick.isEmpty()) {
      return error(1000008, "Enter a nickname");
    }
    members.get(user).put("nick", nick);
    members.get(user).put("complete", true);
    return success(member(user, form));
  }

  /**
   * A picture in the "file" part, served from then on as the avatar; or the avatar of the bound
   * platform the "platform" part names.
   */
  private Map<String, Object> uploadAvatar(String user, Map<String, String> form) {
    Map<String, Object> member = members.get(user);
    if (form.containsKey("file")) {
      String uid = String.valueOf(member.get("uid"));
      avatars.put(uid, form.get("file").getBytes(StandardCharsets.ISO_8859_1));
      member.put("avatar", "http://account.example" + AVATAR + uid);
      return success(member(user, form));
    }
    for (Object social : (List<?>) member.get("socials")) {
      Map<?, ?> bound = (Map<?, ?>) social;
      if (String.valueOf(bound.get("platform")).equalsIgnoreCase(form.get("platform"))) {
        member.put("avatar", bound.get("avatar"));
        return success(member(user, form));
      }
    }
    return error(1000008, "No " + form.get("platform") + " account is bound");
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
    members.put(email, newMember(email, ""));
    return signIn(exchange, email, form);
  }

  private Map<String, Object> newMember(String email, String telephone) {
    Map<String, Object> member = new HashMap<String, Object>();
    member.put("uid", members.size() + 1);
    member.put("nick", email.substring(0, email.indexOf('@')));
    member.put("username", email);
    member.put("email", email);
    member.put("telephone", telephone);
    member.put("avatar", "");
    member.put("emailValidated", false);
    member.put("telephoneValidated", false);
    member.put("registerSource", "EMAIL");
    member.put("complete", true);
    member.put("needUpdatePassword", false);
    member.put("trusted", false);
    member.put("roles", new ArrayList<String>());
    member.put("socials", new ArrayList<Object>());
    return member;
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

  private static byte[] body(HttpExchange exchange) throws IOException {
    InputStream in = exchange.getRequestBody();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      body.write(buffer, 0, n);
    }
    return body.toByteArray();
  }

  /**
   * The URL's query and the posted form.
   */
  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getRawQuery();
    Map<String, String> form = new HashMap<String, String>();
    for (String pair : ((query == null ? "" : query + "&")
        + new String(body(exchange), "UTF-8")).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    return form;
  }

  /**
   * A multipart form's parts, each as its bytes in ISO-8859-1 (the "file" part is a picture).
   */
  private static Map<String, String> multipart(HttpExchange exchange) throws IOException {
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0];
    Map<String, String> parts = new HashMap<String, String>();
    for (String part : new String(body(exchange), StandardCharsets.ISO_8859_1).split(boundary)) {
      int name = part.indexOf("name=\"");
      int content = part.indexOf("\r\n\r\n");
      if (name >= 0 && content > name && part.endsWith("\r\n")) {
        parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
            part.substring(content + 4, part.length() - 2));
      }
    }
    return parts;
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
