/*
 * Dialog button handler for the reset-email fragment that only dismisses the dialog, whichever
 * button was pressed.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ResetEmailCancelListener implements DialogInterface.OnClickListener {
    ResetEmailCancelListener(AccountResetEmailFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AccountResetEmailFragment outerFragment;
}
