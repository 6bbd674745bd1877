/*
 * Either onToken with the auth cookie or onTokenError with the failure's code and message ends the
 * exchange.
 */
package com.brarofen.account.listener;

import com.brarofen.account.dto.WandouResponse;

/**
 * Gets the account server's auth token once a platform sign-in has been exchanged for one.
 */
public interface TokenListener {

  void onToken(String token);

  void onTokenError(WandouResponse response);
}
