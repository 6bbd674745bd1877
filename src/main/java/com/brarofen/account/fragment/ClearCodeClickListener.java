/*
 * Click handler of the reset-password page's clear button for the code field, reading the field
 * through the page it was given.
 */
package com.brarofen.account.fragment;

import android.view.View;

/**
 * Clears only the code field and leaves its error view as it is.
 */
class ClearCodeClickListener implements View.OnClickListener {
    ClearCodeClickListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.codeInput.setText("");
    }

    final AccountResetPasswordFragment outerFragment;
}
