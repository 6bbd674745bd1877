/*
 * Dialog button handler that dismisses the dialog and takes no other action, regardless of the
 * which value.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ResetEmailDismissListener implements DialogInterface.OnClickListener {
    ResetEmailDismissListener(AccountResetEmailFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AccountResetEmailFragment outerFragment;
}
