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
        String code = outerFragment.codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            outerFragment.codeError.setVisibility(View.VISIBLE);
            return;
        }
        String newPassword = outerFragment.newPasswordInput.getText().toString().trim();
        // The new password needs at least 8 characters and must not be all digits. For example,
        // "12345678" is refused and "abc12345" passes.
        if (newPassword.isEmpty() || newPassword.length() < 8 ||
                newPassword.matches("\\d+")) {
            // Only the rejected new password is cleared; the code field keeps its text.
            outerFragment.newPasswordInput.setText("");
            outerFragment.newPasswordError.setVisibility(View.VISIBLE);
            return;
        }
        outerFragment.showLoading();
        outerFragment.submitNewPassword();
        KeyboardUtils.hideSoftInput(view);
        outerFragment.resetSource = "reset_password";
        AnalyticsTracker.logViewClick(outerFragment.submitButton, "Account", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT, "login");
    }

    final AccountResetPasswordFragment outerFragment;
}
