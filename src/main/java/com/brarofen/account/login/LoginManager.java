/*
 * Central object of sign-in. request posts a form to the account server, sends the wdj_auth cookie
 * it holds, takes a new one from each reply and parses the JSON with a Gson that reads dates
 * through DateDeserializer. loginWithPlatform starts the Weibo, QQ or WeChat SDK, storing the
 * callback and, for Weibo and QQ, the SDK object that onActivityResult later feeds. Account events
 * reach the registered listeners through runnables posted to a main-looper Handler, which lock the
 * listener list while they loop, as addListener does.
 */
package com.brarofen.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brarofen.account.AccountSession;
import com.brarofen.account.R;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.DeviceBean;
import com.brarofen.account.dto.FIELDS;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.http.HttpClientFactory;
import com.brarofen.account.listener.IAccountListener;
import com.brarofen.account.listener.LoginCallback;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.udid.UDIDUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The hub of signing in: talks to the account server with the auth cookie, runs the platforms'
 * sign-in SDKs, and tells the registered listeners of every change of the account.
 */
public class LoginManager {

  /**
   * The account server's API; each call is a form POST below it answered with JSON.
   */
  public static final String API = "https://account.example/v4/api/";
  /**
   * Passed to Weibo's AuthInfo along with the app key.
   */
  private static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

  /**
   * Guarded by its own monitor: addListener and every notifier synchronize on it. Null entries are
   * allowed, and the notifiers skip them.
   */
  final List<IAccountListener> listeners = new ArrayList<IAccountListener>();
  /**
   * The callback of the latest loginWithPlatform call, which LoginStartNotifier reads through the
   * token handler.
   */
  LoginCallback loginCallback;
  /**
   * Puts notifier runnables on the main thread, whatever thread the account work runs on.
   */
  final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Weibo's access token and expiry, which WeiboTokenCheckThread sends to oauth/sina.
   */
  String accessToken;
  String expiresIn;
  Oauth2AccessToken oauthToken;
  final AppConfig appConfig = new AppConfig();
  final Gson gson;
  /**
   * The account server's wdj_auth cookie; the saved session's at start.
   */
  String authCookie;
  /**
   * Holds the application context, so the manager keeps no activity alive.
   */
  private final Context context;
  /**
   * Kept so onActivityResult can pass Weibo's result screen back; each Weibo sign-in replaces it.
   */
  private SsoHandler ssoHandler;
  /**
   * Kept for the same reason for QQ; it holds the listener of the last QQ sign-in.
   */
  private QqAuthListener qqListener;

  public LoginManager(Context context) {
    this.context = context.getApplicationContext();
    // The server sends times as milliseconds.
    gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer(this)).create();
    authCookie = AccountSession.getAuthToken();
  }

  /**
   * Duplicates are not checked, so a listener added twice is called twice per event.
   */
  public void addListener(IAccountListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  /**
   * Replaces the cookie that request sends; nothing is written to the session here.
   */
  public void saveToken(String token) {
    authCookie = token;
  }

  public String getAuthCookie() {
    return authCookie;
  }

  /**
   * The Cookie header value; a null cookie would make it wdj_auth=null, which request avoids by
   * checking for an empty cookie first.
   */
  public String getCookie() {
    return "wdj_auth=" + authCookie;
  }

  public HttpClient createHttpClient() {
    // 15 seconds to connect and 30 seconds to read, in milliseconds.
    return HttpClientFactory.createHttpClient(15000, 30000);
  }

  /**
   * Shuts down the client's connection manager; the client can't be used afterwards.
   */
  public void releaseHttpClient(HttpClient client) {
    client.getConnectionManager().shutdown();
  }

  /**
   * Posts the form (name, value, name, value ...) to the URL with the auth cookie, keeps a new
   * auth cookie from the reply and returns the reply; null when the server can't be reached or
   * sends no JSON.
   */
  public AccountResponse request(String url, String... form) {
    // A new client per call, released in finally whatever the outcome.
    HttpClient client = createHttpClient();
    try {
      HttpPost post = new HttpPost(NetworkService.resolveUrl(url));
      List<NameValuePair> pairs = new ArrayList<NameValuePair>();
      // The form is read in pairs, and an odd last element has no value and is dropped: {a, 1, b}
      // sends only a=1.
      for (int i = 0; i + 1 < form.length; i += 2) {
        pairs.add(new BasicNameValuePair(form[i], form[i + 1]));
      }
      post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
      // No Cookie header is sent while the cookie is null or empty, as before the first sign-in.
      if (!TextUtils.isEmpty(getAuthCookie())) {
        post.setHeader("Cookie", getCookie());
      }
      HttpResponse response = client.execute(post);
      // A reply that sets a new auth cookie replaces the held one, even when its JSON then fails
      // to parse.
      String auth = AccountUtils.extractAuthCookie(response);
      if (!TextUtils.isEmpty(auth)) {
        authCookie = auth;
      }
      // Gson returns null for an empty body, which callers see the same as a network failure.
      return gson.fromJson(EntityUtils.toString(response.getEntity(), "UTF-8"),
          AccountResponse.class);
    } catch (Exception e) {
      Log.w("account", "request %s failed: %s", url, e);
      // Any exception, whether network, encoding or JSON syntax, ends in null after a warning.
      return null;
    } finally {
      releaseHttpClient(client);
    }
  }

  public AccountResponse fetchAccountResponse(String username, DeviceBean device, FIELDS fields) {
    // fields goes as its enum constant's name in lower case; the udid identifies the device.
    return request(API + "profile", "username", username, "udid", device.getUdid(), "fields",
        fields.name().toLowerCase());
  }

  static boolean isSuccess(AccountResponse response) {
    // A null response, request's failure value, counts as failure, so callers need no separate
    // null check before reading it.
    return response != null && response.getError() == AccountError.SUCCESS.getError();
  }

  public static void notifyLoginListeners(LoginManager loginManager, AccountBean bean,
      IAccountListener.LoginType type) {
    // Static, with the manager passed in, but it works like the other notify methods: the work is
    // posted, the call returns at once, and listeners run later on the main thread in posting
    // order.
    loginManager.mainHandler.post(new LoginNotifier(loginManager, bean, type));
  }

  public void notifyAccountChanged(AccountBean bean) {
    mainHandler.post(new AccountChangeNotifier(this, bean));
  }

  public void notifyStatusChanged(boolean loggedIn) {
    mainHandler.post(new StatusChangeNotifier(this, loggedIn));
  }

  public void notifyError(WandouResponse response) {
    mainHandler.post(new ErrorNotifier(this, response));
  }

  /**
   * Signs in through a platform's SDK; the callback hears the result on the main thread. With a
   * signed-in account the server binds the platform to it instead.
   */
  public void loginWithPlatform(Platform platform, Activity activity, LoginCallback callback,
      String source) {
    // Overwrites any earlier callback, so only the latest sign-in's callback hears results.
    loginCallback = callback;
    // The device's UDID and model go with the token exchange to the server.
    DeviceBean device = new DeviceBean(UDIDUtil.getUDID(context), Build.MODEL);
    if (platform == Platform.SINA) {
      // WeiboAuthListener carries source and device on to the exchange with the server.
      ssoHandler = new SsoHandler(activity,
          new AuthInfo(activity, appConfig.weiboAppKey, WEIBO_REDIRECT_URL, "all"));
      ssoHandler.authorize(new WeiboAuthListener(this, source, device));
    } else if (platform == Platform.QQ) {
      // The QQ handler is built with the device, so QqAuthListener can read the UDID from it.
      LoginCallbackHandler handler = new LoginCallbackHandler(this);
      handler.setDevice(device);
      qqListener = new QqAuthListener(this, handler, source);
      Tencent.createInstance(appConfig.qqAppId, context).login(activity, "all", qqListener);
    } else {
      // WeChat answers in the app's WeChat entry activity with a code for WechatLoginTask.
      IWXAPI wechat = WXAPIFactory.createWXAPI(activity, appConfig.getAppId());
      SendAuth.Req request = new SendAuth.Req();
      request.scope = "snsapi_userinfo";
      // source travels as the request's state and comes back with WeChat's answer.
      request.state = source;
      // Any other platform, a missing WeChat app or a request WeChat refuses fails at once in
      // onLoginFailure on the calling thread, not through the main handler; for a platform other
      // than WeChat the app check never runs.
      if (platform != Platform.WECHAT || !wechat.isWXAppInstalled()
          || !wechat.sendReq(request)) {
        // The message names the platform by Platform.getPlatform.
        callback.onLoginFailure(new WandouResponse(AccountError.PLATFORM_ERROR.getError(),
            context.getString(R.string.account_sdk_platform_not_installed, platform.getPlatform())));
      }
    }
  }

  /**
   * Hands the result of a platform's sign-in screen back to its SDK.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both handlers, when set, get every result; they stay set after their sign-in ends.
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
    if (qqListener != null) {
      Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }
  }
}
