/*
 * Dialog button handler for AccountCheckVerificationFragment that closes the dialog on any button.
 * The fragment reference is kept but not used in the click.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class CheckVerificationDismissListener implements android.content.DialogInterface.OnClickListener {
    final AccountCheckVerificationFragment fragment;

    CheckVerificationDismissListener(AccountCheckVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
