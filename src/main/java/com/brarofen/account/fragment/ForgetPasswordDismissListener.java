/*
 * Dialog button handler owned by AccountForgetPasswordFragment. Any button press dismisses the
 * dialog, and neither the fragment nor the which index is consulted.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class ForgetPasswordDismissListener implements android.content.DialogInterface.OnClickListener {
    final AccountForgetPasswordFragment fragment;

    ForgetPasswordDismissListener(AccountForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
