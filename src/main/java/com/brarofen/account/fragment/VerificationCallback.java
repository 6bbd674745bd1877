package com.brarofen.account.fragment;

import com.brarofen.account.dto.AccountVerification;

public interface VerificationCallback {

    void onStart();

    void onStop();

    /**
     * Both outcomes pass the value that was checked along with its verification details.
     */
    void onVerified(String verifiedValue, AccountVerification verification);

    void onVerificationFailed(String verifiedValue, AccountVerification verification);
}
