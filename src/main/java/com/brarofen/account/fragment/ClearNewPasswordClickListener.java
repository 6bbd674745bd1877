/*
 * Click handler of the reset-password page's clear button for the new password, reaching the field
 * through the page it was given.
 */
package com.brarofen.account.fragment;

import android.view.View;

/**
 * Clears only the new password field and leaves its error view unchanged.
 */
class ClearNewPasswordClickListener implements View.OnClickListener {
    ClearNewPasswordClickListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.newPasswordInput.setText("");
    }

    final AccountResetPasswordFragment outerFragment;
}
