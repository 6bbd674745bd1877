/*
 * Another dialog button handler for AccountCheckVerificationFragment. Whatever button index
 * arrives in which, the click only dismisses the dialog and touches no fragment state.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class CheckVerificationDismissListenerSecond implements android.content.DialogInterface.OnClickListener {
    final AccountCheckVerificationFragment fragment;

    CheckVerificationDismissListenerSecond(AccountCheckVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
