/*
 * Implemented for the fragments by LoginPlatformCallback; onLoginStart comes before the server is
 * asked, then success or failure ends the sign-in.
 */
package com.brarofen.account.listener;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;

/**
 * Signing in through a platform: the platform said yes and the server is asked, then the result.
 */
public interface LoginCallback {

  void onLoginStart();

  void onLoginSuccess(AccountBean account);

  void onLoginFailure(WandouResponse response);
}
