/*
 * Exchanges a WeChat authorization code for an account in an AsyncTask. The background step sends
 * a GET carrying the code, the app id and the source, parses the body into an AccountResponse with
 * the manager's Gson, and keeps any auth cookie from the reply on the manager. The post-execute
 * step then posts a failure or success notice to the main handler. The HTTP client is taken from
 * the login manager and handed back to it once the request is done.
 */
package com.brarofen.account.login;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.AccountResponse;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.base.log.Log;
import com.brarofen.nirvana.network.NetworkService;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

class WechatLoginTask extends AsyncTask<Void, Integer, AccountResponse> {

  final LoginManager loginManager;
  final String code;
  final String source;

  WechatLoginTask(LoginManager loginManager, String code, String source) {
    super();
    this.loginManager = loginManager;
    this.code = code;
    this.source = source;
  }
  @Override
  protected AccountResponse doInBackground(Void... params) {
    return fetchWechatResponse(params);
  }

  @Override
  protected void onPostExecute(AccountResponse result) {
    handleWechatResponse(result);
  }

  protected AccountResponse fetchWechatResponse(Void... params) {
    String url = "https://account.example/v4/api/oauth/wechat?code=" + code + "&app_id="
        + loginManager.appConfig.getAppId() + "&source=" + source;
    HttpGet httpGet = new HttpGet(NetworkService.resolveUrl(url));
    Log.d("account", "url=%s,", url);
    // The auth cookie is only sent when one is already known.
    if (!TextUtils.isEmpty(loginManager.getAuthCookie())) {
      httpGet.setHeader("Cookie", loginManager.getCookie());
    }
    HttpResponse response = null;
    // Starts as an empty response so that a network or parse exception still leaves an object for
    // onPostExecute to judge by its error code.
    AccountResponse accountResponse = new AccountResponse();
    HttpClient httpClient = loginManager.createHttpClient();
    try {
      response = httpClient.execute(httpGet);
      String responseString = EntityUtils.toString(response.getEntity(), "UTF-8");
      accountResponse = loginManager.gson.fromJson(responseString, AccountResponse.class);
      String auth = AccountUtils.extractAuthCookie(response);
      Log.d("account", "accountResponse=" + accountResponse);
      // An empty auth cookie in the reply leaves the manager's earlier cookie in place.
      if (!TextUtils.isEmpty(auth)) {
        loginManager.authCookie = auth;
      }
      Log.d("account", "auth received=" + !TextUtils.isEmpty(auth));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The client is released in finally, so it goes back to the manager whether the request
      // succeeds or throws.
      loginManager.releaseHttpClient(httpClient);
    }
    return accountResponse;
  }

  protected void handleWechatResponse(AccountResponse accountResponse) {
    // Success needs both the SUCCESS error code and a member; a SUCCESS code with no member still
    // counts as a failure.
    if (accountResponse.getError() != AccountError.SUCCESS.getError() || accountResponse.getMember() == null) {
      loginManager.mainHandler.post(new WechatLoginFailureNotifier(this, accountResponse));
    } else {
      // The account is saved with the manager's auth cookie, which the background step may just
      // have replaced with the one from this reply.
      AccountUtils.saveLoginAccount(accountResponse.getMember(), loginManager.getAuthCookie());
      loginManager.mainHandler.post(new WechatLoginSuccessNotifier(this, accountResponse));
    }
  }
}
