/*
 * Builds a failure response from SERVER_ERROR's code and the localized network-error string, and
 * hands it to the request's listener.
 */
package com.brarofen.account.task;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.resource.ResourceUtils;

/**
 * Tells the request's listener, on the main thread, that the request could not be sent: no
 * network or no API.
 */
class FailureDeliveryTask implements Runnable {
  final AccountRequest request;

  FailureDeliveryTask(AccountRequest request) {
    this.request = request;
  }

  @Override
  public void run() {
    // The code is always SERVER_ERROR's, whatever the cause; only the message names a network
    // problem.
    request.listener.onFailure(new WandouResponse(AccountError.SERVER_ERROR.getError(),
        ResourceUtils.getString(R.string.account_sdk_netop_network_error)));
  }
}
