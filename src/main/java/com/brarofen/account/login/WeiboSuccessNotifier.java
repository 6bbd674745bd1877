/*
 * Runnable that tells the login callback a login has started, once a Weibo token has passed its
 * session check.
 */
package com.brarofen.account.login;

class WeiboSuccessNotifier implements Runnable {

  final WeiboAuthListener authListener;

  WeiboSuccessNotifier(WeiboAuthListener authListener) {
    this.authListener = authListener;
  }

  @Override
  public void run() {
    authListener.loginManager.loginCallback.onLoginStart();
  }

}
