/*
 * Called at the start of a bind, then once with the account or with the failure response.
 */
package com.brarofen.account.listener;

import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.WandouResponse;

/**
 * Binding a sign-in platform to the signed-in account.
 */
public interface BindCallback {

  void onBindStart();

  void onBindSuccess(AccountBean account);

  void onBindFailed(WandouResponse result);
}
