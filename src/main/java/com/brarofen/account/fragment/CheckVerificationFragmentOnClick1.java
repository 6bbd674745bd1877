package com.brarofen.account.fragment;

import android.view.View;

class CheckVerificationFragmentOnClick1 implements android.view.View.OnClickListener {
    final AccountCheckVerificationFragment fragment;

    CheckVerificationFragmentOnClick1(AccountCheckVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleClick();
    }
}
