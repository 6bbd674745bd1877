/*
 * Dialog button handler that dismisses the dialog and then always notifies the verification
 * container through onDialogDismissed, whichever button was pressed.
 */
package com.brarofen.account.fragment;

import android.content.DialogInterface;

class VerificationDismissListener implements DialogInterface.OnClickListener {
    VerificationDismissListener(AccountVerificationFragmentContainer outerContainer) {
        this.outerContainer = outerContainer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outerContainer.onDialogDismissed();
    }

    final AccountVerificationFragmentContainer outerContainer;
}
