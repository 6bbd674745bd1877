/*
 * Checks the forgot-password user name when next is pressed and submits it through the fragment if
 * it is a valid phone number or email. Phone is tried before email. On either match the next
 * button is disabled and an analytics click is logged with "telephone" or "email" as its label.
 * Otherwise the same error hint used for empty input is shown.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.AccountErrorType;
import com.brarofen.account.R;
import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.base.utils.KeyboardUtils;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ForgetPasswordNextClickListener implements android.view.View.OnClickListener {
    final AccountForgetPasswordFragment fragment;

    ForgetPasswordNextClickListener(AccountForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The input is trimmed, so a field holding only spaces counts as empty.
        String input = fragment.userNameInput.getText().toString().trim();
        if (input.isEmpty()) {
            fragment.errorHintView.setText(R.string.account_sdk_forget_password_user_name_hit);
            fragment.errorHintView.setVisibility(View.VISIBLE);
        } else {
            // This is stored before validation, so even a rejected entry replaces the fragment's
            // userName.
            fragment.userName = input;
            if (AccountUtils.validatePhone(input) == AccountErrorType.OK) {
                fragment.submitUserName(input);
                // Disabling the button after submitting means a second tap cannot submit again
                // until something re-enables it.
                fragment.nextButton.setEnabled(false);
                AnalyticsTracker.logViewClick(fragment.nextButton, "Account", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, "telephone");
            } else
            if (AccountUtils.validateEmail(input) == AccountErrorType.OK) {
                fragment.submitUserName(input);
                fragment.nextButton.setEnabled(false);
                AnalyticsTracker.logViewClick(fragment.nextButton, "Account", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, "email");
            } else {
                fragment.errorHintView.setText(R.string.account_sdk_forget_password_user_name_hit);
                fragment.errorHintView.setVisibility(View.VISIBLE);
            }
            // Reached for valid and invalid non-empty input alike, while an empty entry leaves the
            // keyboard open.
            KeyboardUtils.hideSoftInput(fragment.nextButton);
        }
    }
}
