/*
 * Carries a link and the shared LoginManager to a pool thread, where run fetches the link once and
 * drops the reply.
 */
package com.brarofen.account.api;

import com.brarofen.account.login.LoginManager;

/**
 * Opens a verification link on a pool thread; the server's answer is not needed.
 */
class LinkVerifyTask implements Runnable {

  final LoginManager loginManager;
  final String link;

  LinkVerifyTask(LoginManager loginManager, String link) {
    this.loginManager = loginManager;
    this.link = link;
  }

  @Override
  public void run() {
    // Passes no form pairs, so only the link itself is requested.
    loginManager.request(link);
  }
}
