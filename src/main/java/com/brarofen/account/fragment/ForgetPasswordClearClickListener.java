/*
 * Clear button handler for the forgot-password screen. It empties the fragment's user name field
 * and leaves the error hint and the saved userName as they were.
 */
package com.brarofen.account.fragment;

import android.view.View;

class ForgetPasswordClearClickListener implements android.view.View.OnClickListener {
    final AccountForgetPasswordFragment fragment;

    ForgetPasswordClearClickListener(AccountForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.userNameInput.setText("");
    }
}
