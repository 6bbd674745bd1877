/*
 * Dialog button handler for the reset-password fragment that only dismisses the dialog, whichever
 * button was pressed.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ResetPasswordCancelListener implements DialogInterface.OnClickListener {
    ResetPasswordCancelListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AccountResetPasswordFragment outerFragment;
}
