/*
 * Main-handler task that dispatches the owner's share detail with the loaded thumbnail, reading
 * the activity and detail from the callback that created it.
 */
package com.brarofen.launcher_lite.share;

import android.graphics.Bitmap;

class ShareBitmapSuccess implements Runnable {
  final ShareBitmapCallback owner;
  final Bitmap bitmap;

  ShareBitmapSuccess(ShareBitmapCallback owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    owner.activity.dispatchShare(owner.detail, bitmap);
  }
}
