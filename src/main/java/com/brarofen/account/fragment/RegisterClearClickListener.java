/*
 * Click handler of the register page's clear button, acting on the page's email input and on the
 * button itself.
 */
package com.brarofen.account.fragment;

import android.view.View;

class RegisterClearClickListener implements View.OnClickListener {
    RegisterClearClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        // Empties the input and hides the clear button, since nothing is left to clear.
        outerFragment.emailInput.setText("");
        outerFragment.clearButton.setVisibility(View.GONE);
    }

    final AccountRegisterFragment outerFragment;
}
