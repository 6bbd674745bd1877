/*
 * Main-handler task that dispatches the owner's share detail with a null bitmap after a failed
 * thumbnail load.
 */
package com.brarofen.launcher_lite.share;

class ShareBitmapFailure implements Runnable {
  final ShareBitmapCallback owner;

  ShareBitmapFailure(ShareBitmapCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.dispatchShare(owner.detail, null);
  }
}
