/*
 * Ends each account request with one of three calls, split by whether a success carries an account
 * to show.
 */
package com.brarofen.account.listener;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;

/**
 * The result of an account request, delivered on the main thread with the request's tag.
 */
public interface AccountActionCallback {

  /**
   * Success with the account the server sent (null when it sent none and the request needs one).
   */
  void onAccountSuccess(AccountBean bean, String tag);

  /**
   * Success with nothing to show.
   */
  void onSuccess();

  /**
   * The response carries the server's error code and message.
   */
  void onFailure(WandouResponse response);
}
