/*
 * Dialog button handler that dismisses the dialog and does nothing else for any button of the
 * reset-password flow.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ResetPasswordDismissListener implements DialogInterface.OnClickListener {
    ResetPasswordDismissListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AccountResetPasswordFragment outerFragment;
}
