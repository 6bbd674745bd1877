/*
 * Click handler that first forwards the clicked view to the register fragment's viewCallback, when
 * one is set, and then always calls confirmRegister.
 */
package com.brarofen.account.fragment;

import android.view.View;

class RegisterConfirmClickListener implements View.OnClickListener {
    RegisterConfirmClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        if (outerFragment.viewCallback != null) {
            outerFragment.viewCallback.onViewClick(view);
        }
        outerFragment.confirmRegister();
    }

    final AccountRegisterFragment outerFragment;
}
