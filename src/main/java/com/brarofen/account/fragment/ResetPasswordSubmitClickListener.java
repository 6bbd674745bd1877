package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.base.utils.KeyboardUtils;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ResetPasswordSubmitClickListener implements View.OnClickListener {
    ResetPasswordSubmitClickListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        // Both fields are trimmed, so input that is only whitespace counts as empty.
        String password = outerFragment.passwordInput.getText().toString().trim();
        if (password.isEmpty()) {
            outerFragment.passwordError.setVisibility(View.VISIBLE);
            return;
        }
        String confirmation = outerFragment.confirmInput.getText().toString().trim();
        // The confirmation needs at least 8 characters and must not be all digits. For example,
        // "12345678" is refused and "abc12345" passes.
        if (confirmation.isEmpty() || confirmation.length() < 8 ||
                confirmation.matches("\\d+")) {
            // Only the rejected confirmation is cleared; the password field keeps its text.
            outerFragment.confirmInput.setText("");
            outerFragment.confirmError.setVisibility(View.VISIBLE);
            return;
        }
        outerFragment.showLoading();
        outerFragment.submitNewPassword();
        KeyboardUtils.hideSoftInput(view);
        outerFragment.resetSource = "reset_password";
        AnalyticsTracker.logViewClick(outerFragment.loginLinkView, "Account", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, "login");
    }

    final AccountResetPasswordFragment outerFragment;
}
