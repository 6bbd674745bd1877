// Stand-in for the Easemob IM SDK (com.easemob): the outcome of an asynchronous call.
package com.easemob;

/**
 * Gets one of onSuccess or onError, on the SDK's own thread.
 */
public interface EMCallBack {

  void onSuccess();

  void onError(int code, String message);

  void onProgress(int progress, String status);
}
