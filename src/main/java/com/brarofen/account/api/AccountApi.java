/*
 * Wraps each account-server endpoint as a method that posts a form through the shared
 * LoginManager. Sign-in results go through signedIn, which saves the member and the LoginManager's
 * auth cookie and tells the listeners about success or failure. Profile results go through
 * changed, which saves the member without a cookie. The rest return the raw response. The
 * overloads that take a callback run a RegisterRequest on ThreadPool. The synchronous methods
 * block and must not be called on the main thread.
 */
package com.brarofen.account.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarofen.account.AccountSession;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.dto.FIELDS;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.listener.AccountActionCallback;
import com.brarofen.account.listener.BindCallback;
import com.brarofen.account.listener.IAccountListener;
import com.brarofen.account.listener.LoginCallback;
import com.brarofen.account.loader.CaptchaLoader;
import com.brarofen.account.login.LoginManager;
import com.brarofen.account.task.RegisterRequest;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.nirvana.network.NetworkService;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import java.io.IOException;

/**
 * The account server's calls. The synchronous ones run off the main thread (the task package's
 * requests run them); a signed-in or changed account is saved to AccountSession and told to the
 * listeners.
 */
public class AccountApi {

  /**
   * Holds the HTTP client, the cookie and the listeners, shared by every call and by the tasks
   * this class starts.
   */
  protected final LoginManager loginManager;

  public AccountApi(Context context) {
    loginManager = new LoginManager(context);
  }

  public void addListener(IAccountListener listener) {
    loginManager.addListener(listener);
  }

  /**
   * Builds the URL as LoginManager.API plus path. form is a flat run of name/value pairs, for
   * example ("username", u, "password", p).
   */
  private AccountResponse call(String path, String... form) {
    return loginManager.request(LoginManager.API + path, form);
  }

  /**
   * Saves the account a sign-in or registration returned, or tells the listeners of the failure.
   */
  private AccountResponse signedIn(AccountResponse response, IAccountListener.LoginType type) {
    // Success needs both an error code of 0 and a member. A 0 reply with no member falls through
    // to neither branch, so nobody is notified.
    if (response != null && response.getError() == AccountError.SUCCESS.getError()
        && response.getMember() != null) {
      // Stores the member together with the cookie LoginManager now holds, then tells the
      // listeners and marks the status as signed in.
      AccountUtils.saveLoginAccount(response.getMember(), loginManager.getAuthCookie());
      LoginManager.notifyLoginListeners(loginManager, response.getMember(), type);
      loginManager.notifyStatusChanged(true);
    } else if (response != null) {
      loginManager.notifyError(new WandouResponse(response.getError(), response.getMsg()));
    }
    return response;
  }

  /**
   * Saves the profile fields a profile call returned; the auth cookie stays.
   */
  private AccountResponse changed(AccountResponse response) {
    // Same test as signedIn, but a failure here is not reported to the listeners. The caller has
    // to read the response.
    if (response != null && response.getError() == AccountError.SUCCESS.getError()
        && response.getMember() != null) {
      AccountUtils.saveLoginAccount(response.getMember(), null);
      loginManager.notifyAccountChanged(response.getMember());
    }
    return response;
  }

  /**
   * username is an e-mail address or a phone number.
   */
  public AccountResponse login(String username, String password) {
    return signedIn(call("login", "username", username, "password", password),
        IAccountListener.LoginType.LOGIN);
  }

  /**
   * code is the captcha of the picture CaptchaLoader showed last, empty when none was asked for.
   */
  public AccountResponse register(String email, String password, String code, String clientId,
      String source) {
    // seccode_key comes from CaptchaLoader, so it pairs the typed code with the last captcha
    // picture shown.
    return signedIn(call("register", "email", email, "password", password, "seccode", code,
        "seccode_key", CaptchaLoader.getSeccodeKey(), "client_id", clientId, "source", source),
        IAccountListener.LoginType.REGISTER);
  }

  public void register(String email, String password, String captcha, String source,
      AccountActionCallback callback) {
    // Returns at once. The RegisterRequest calls back into this object on a pool thread and
    // reports to callback.
    ThreadPool.execute(
        new RegisterRequest(email, password, captcha, source, "register", callback, this));
  }

  /**
   * Registers an e-mail without a password; the server asks for one.
   */
  public void registerWithCaptcha(String email, String source, String captcha, String tag,
      AccountActionCallback callback) {
    // Passes an empty password and the caller's tag, where the other overload always uses
    // "register".
    ThreadPool.execute(new RegisterRequest(email, "", captcha, source, tag, callback, this));
  }

  public AccountResponse submitCredential(String email, String password, String code,
      String type) {
    // Returns the raw response. Nothing is saved and no listener is told.
    return call("credential", "email", email, "password", password, "code", code, "type", type);
  }

  public AccountResponse requestSmsCode(String telephone, String code, String type) {
    return call("sms/send", "telephone", telephone, "seccode", code, "type", type);
  }

  /**
   * Has the server mail a code, with a link that confirms it, to the address.
   */
  public AccountResponse requestEmailCode(String email, String type) {
    return call("email/send", "email", email, "type", type);
  }

  /**
   * Sets a new password with the code sent to the account (a phone number or e-mail), and signs
   * in with it.
   */
  public AccountResponse resetPassword(String telephone, String password, String code) {
    // The phone or e-mail is sent as the "username" field, and success is reported as a LOGIN.
    return signedIn(call("password/reset", "username", telephone, "password", password, "code",
        code), IAccountListener.LoginType.LOGIN);
  }

  /**
   * Confirms the e-mail verification the server asked for, which signs the user in. code is what
   * the screen sends: the method's name, as the address is confirmed by the link in its mail.
   */
  public AccountResponse confirmEmail(String email, String code) {
    return signedIn(call("verify/email", "email", email, "code", code),
        IAccountListener.LoginType.LOGIN);
  }

  /**
   * Confirms the SMS verification the server asked for with its code, which signs the user in.
   */
  public AccountResponse confirmPhone(String telephone, String type, String code) {
    return signedIn(call("verify/telephone", "telephone", telephone, "type", type, "code", code),
        IAccountListener.LoginType.LOGIN);
  }

  public AccountResponse bindToken(String token) {
    return changed(call("token/bind", "token", token));
  }

  public AccountResponse getUserInfo(String token) {
    return changed(call("profile", "token", token, "fields", "basic_social"));
  }

  /**
   * Completes the profile with a nickname.
   */
  public AccountResponse updateNickname(String nickname) {
    return changed(call("profile/update", "nick", nickname));
  }

  public AccountResponse fetchFields(String username, FIELDS... fields) {
    StringBuilder names = new StringBuilder();
    for (FIELDS field : fields) {
      // Joins the lowercased constant names with commas. For example, BASIC and BASIC_SOCIAL give
      // "basic,basic_social", and no fields gives "".
      names.append(names.length() == 0 ? "" : ",").append(field.name().toLowerCase());
    }
    return changed(call("profile", "username", username, "fields", names.toString()));
  }

  /**
   * Opens the verification link the server sent by SMS. The SMS observer calls it on the main
   * thread, so the request runs on the pool like the other server calls.
   */
  public void verifyByLink(String link) {
    ThreadPool.execute(new LinkVerifyTask(loginManager, link));
  }

  /**
   * Signs out, here and at the server.
   */
  public void logout() {
    // The server call is made before the local token and the session are cleared, and its reply is
    // ignored. The listeners are told afterwards that the user is signed out.
    call("logout");
    loginManager.saveToken(null);
    AccountSession.setAuth(null, null);
    loginManager.notifyStatusChanged(false);
  }

  public Bitmap loadAvatar(String url) {
    // The client comes from LoginManager and is always handed back in the finally block.
    HttpClient client = loginManager.createHttpClient();
    try {
      // The URL is resolved by NetworkService first. decodeStream returns null when the bytes are
      // not an image, so callers must handle a null bitmap in both cases.
      return BitmapFactory.decodeStream(client.execute(new HttpGet(NetworkService.resolveUrl(url)))
          .getEntity().getContent());
    } catch (IOException e) {
      // A network failure also gives null rather than throwing.
      return null;
    } finally {
      loginManager.releaseHttpClient(client);
    }
  }

  /**
   * Binds a platform to the signed-in account: a platform sign-in that the server, seeing the
   * account's cookie, takes as a binding.
   */
  public void bindPlatform(Platform platform, Activity activity, BindCallback callback,
      String tag) {
    // Runs the same platform sign-in as loginWithPlatform, but adapts the result to the
    // BindCallback.
    loginManager.loginWithPlatform(platform, activity, new PlatformBindCallback(callback), tag);
  }

  public void loginWithPlatform(Platform platform, Activity activity, LoginCallback callback,
      String source) {
    loginManager.loginWithPlatform(platform, activity, callback, source);
  }
}
