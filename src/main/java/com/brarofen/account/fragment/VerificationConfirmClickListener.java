/*
 * Confirm button handler on the check-verification screen. Once the fragment's own input check
 * passes, it shows a waiting dialog and starts a background thread. That thread runs an email or
 * phone confirm request tagged "confirm", and the request's result reaches the fragment's
 * actionCallback.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountVerification;
import com.brarofen.account.task.EmailConfirmRequest;
import com.brarofen.account.task.PhoneConfirmRequest;

class VerificationConfirmClickListener implements android.view.View.OnClickListener {
    final AccountCheckVerificationFragment fragment;

    VerificationConfirmClickListener(AccountCheckVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.validateInput()) {
            fragment.showProgress(fragment.getString(R.string.account_sdk_verification_waiting));
            // The email branch returns early, so each click starts exactly one request thread;
            // every other method falls through to the phone request, which carries the typed code.
            if (fragment.verificationMethod == AccountVerification.AccountVerificationMethod.EMAIL) {
                (new Thread(new EmailConfirmRequest("confirm", fragment.verificationAccount, fragment.verificationMethod.name(), fragment.actionCallback, fragment.accountApi))).start();
                return;
            }
            (new Thread(new PhoneConfirmRequest("confirm", fragment.verificationAccount, fragment.verificationMethod.name(), fragment.codeInput.getText().toString(), fragment.actionCallback, fragment.accountApi))).start();
        }
    }
}
