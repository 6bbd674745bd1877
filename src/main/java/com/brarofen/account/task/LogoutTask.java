/*
 * Calls the API's logout on the running thread; with a null API the task does nothing.
 */
package com.brarofen.account.task;

import com.brarofen.account.api.AccountApi;

public class LogoutTask implements Runnable {

    public LogoutTask(AccountApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (api != null) {
            api.logout();
        }
    }

    private AccountApi api;
}
