// Stand-in for Tencent's QQ SDK (com.tencent.tauth): the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {

  void onComplete(Object response);

  void onError(UiError e);

  void onCancel();
}
