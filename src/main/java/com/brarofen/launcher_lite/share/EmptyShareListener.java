package com.brarofen.launcher_lite.share;

/**
 * Every callback is ignored, so QQ share results are neither reported nor acted on.
 */
final class EmptyShareListener implements com.tencent.tauth.b {

  @Override
  public void a(Object response) {}

  @Override
  public void a(com.tencent.tauth.d e) {}

  @Override
  public void a() {}
}
