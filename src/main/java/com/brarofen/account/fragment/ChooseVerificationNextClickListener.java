/*
 * Handles the next button on the verification-method chooser. It maps the checked radio button to
 * an entry of the fragment's verification group and hands the group token plus that entry to the
 * parent fragment, which must implement VerificationCallback.
 */
package com.brarofen.account.fragment;

import android.view.View;

import com.brarofen.account.dto.AccountVerification;

class ChooseVerificationNextClickListener implements android.view.View.OnClickListener {
    final AccountChooseVerificationFragment fragment;

    ChooseVerificationNextClickListener(AccountChooseVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int checkedId = fragment.methodRadioGroup.getCheckedRadioButtonId();
        // The checked radio id is used directly as an array index, so a cleared group (-1) or an
        // id at or beyond size() sends nothing.
        if (fragment.verificationGroup != null && checkedId >= 0 && checkedId < fragment.verificationGroup.size()) {
            AccountVerification verification = fragment.verificationGroup.getVerifications()[checkedId];
            ((VerificationCallback)fragment.getParentFragment()).onVerified(fragment.verificationGroup.getToken(), verification);
        }
    }
}
