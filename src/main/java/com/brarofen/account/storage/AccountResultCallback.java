/*
 * Runs when an AccountManager operation that reports a Boolean finishes, and applies the stored
 * name and token to the AccountStorage. A TRUE result updates the account when storage already
 * holds one, or adds one when neither value is empty. Exceptions from getResult are printed and
 * swallowed, so nothing reaches the caller.
 */
package com.brarofen.account.storage;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.text.TextUtils;

import java.io.IOException;

class AccountResultCallback implements AccountManagerCallback<Boolean> {

	private String authToken;
	private String accountName;
	final AccountStorage target;

	public AccountResultCallback(AccountStorage storage, String accountName, String authToken) {
		this.target = storage;
		this.authToken = authToken;
		this.accountName = accountName;
	}

	@Override
	public void run(AccountManagerFuture<Boolean> future) {
		try {
			if (future == null) {
				return;
			}
			Boolean removed = future.getResult();
			// A false or null result leaves storage untouched.
			if (removed == Boolean.TRUE) {
				// An existing account takes this path even when the name or token is empty.
				if (target.getAccount() != null) {
					target.updateAccount(accountName, authToken);
				} else if (!TextUtils.isEmpty(accountName)) {
					if(!TextUtils.isEmpty(authToken)) {
						target.addAccount(accountName, authToken);
					} 
				}

			}
		} catch (OperationCanceledException e) {
			e.printStackTrace();
		} catch (AuthenticatorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
