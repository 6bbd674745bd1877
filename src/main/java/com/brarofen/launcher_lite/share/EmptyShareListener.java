/*
 * Listener for QQ share results that ignores completion, errors and cancellation alike.
 */
package com.brarofen.launcher_lite.share;

final class EmptyShareListener implements com.tencent.tauth.IUiListener {

  @Override
  public void onComplete(Object response) {}

  @Override
  public void onError(com.tencent.tauth.UiError e) {}

  @Override
  public void onCancel() {}
}
