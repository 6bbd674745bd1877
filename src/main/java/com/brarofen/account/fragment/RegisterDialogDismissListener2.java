/*
 * Dialog button handler that dismisses the dialog on any button, whatever the which value, and
 * does nothing else.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class RegisterDialogDismissListener2 implements DialogInterface.OnClickListener {
    RegisterDialogDismissListener2(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AccountRegisterFragment outerFragment;
}
