/*
 * A second dialog button handler for AccountFragment that behaves like the first: any button press
 * just dismisses the dialog and changes nothing else.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class AccountDismissListenerSecond implements android.content.DialogInterface.OnClickListener {
    final AccountFragment fragment;

    AccountDismissListenerSecond(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
