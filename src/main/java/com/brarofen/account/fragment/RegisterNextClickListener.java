/*
 * Click handler that calls goNext on the register fragment and only afterwards reports the view to
 * viewCallback, the reverse order of RegisterConfirmClickListener.
 */
package com.brarofen.account.fragment;

import android.view.View;

class RegisterNextClickListener implements View.OnClickListener {
    RegisterNextClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        outerFragment.goNext();
        if (outerFragment.viewCallback != null) {
            outerFragment.viewCallback.onViewClick(view);
        }
    }

    final AccountRegisterFragment outerFragment;
}
