package com.brarofen.account.fragment;

import com.brarofen.account.dto.AccountVerification;

public interface VerificationCallback {

    void onStart();

    void onStop();

    /**
     * token names the server's verification group; message is the server's reason for a failure.
     */
    void onVerified(String token, AccountVerification verification);

    void onVerificationFailed(String message, AccountVerification verification);
}
