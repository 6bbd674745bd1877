package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;

public class CancelRequestTask implements Runnable {

    public CancelRequestTask(AccountApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (api != null) {
            api.cancel();
        }
    }

    private AccountApi api;
}
