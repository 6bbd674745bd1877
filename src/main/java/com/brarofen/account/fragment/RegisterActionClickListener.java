/*
 * Click handler that passes every click to the owning AccountRegisterFragment's performRegister,
 * ignoring which view was clicked.
 */
package com.brarofen.account.fragment;

import android.view.View;

class RegisterActionClickListener implements View.OnClickListener {
    RegisterActionClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.performRegister();
    }

    final AccountRegisterFragment outerFragment;
}
