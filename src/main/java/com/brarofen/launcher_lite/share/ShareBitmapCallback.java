/*
 * Takes the thumbnail load result for one share and hands it to the activity through the app's
 * main handler. A loaded bitmap goes through ShareBitmapSuccess, while a failure is logged and
 * goes through ShareBitmapFailure; both end in dispatchShare with the stored detail.
 */
package com.brarofen.launcher_lite.share;

import android.graphics.Bitmap;

import com.brarofen.api.proto.ShareDetail;
import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.image.ImageResultListener;

class ShareBitmapCallback implements ImageResultListener {
  final ShareActivity activity;
  final ShareDetail detail;

  ShareBitmapCallback(ShareActivity activity, ShareDetail detail) {
    this.activity = activity;
    this.detail = detail;
  }

  /**
   * The image manager's answer: the thumbnail, or a failed load.
   */
  @Override
  public void onImageResult(Bitmap bitmap, boolean failed) {
    // A failed load is wrapped in an exception only so that it can be logged with a stack trace.
    if (failed) {
      onBitmapFailed(new Exception("thumbnail not loaded"));
    } else {
      onBitmapLoaded(bitmap);
    }
  }

  public void onBitmapLoaded(Bitmap bitmap) {
    LauncherLiteApp.getInstance().getMainHandler().post(new ShareBitmapSuccess(this, bitmap));
  }

  public void onBitmapFailed(Throwable throwable) {
    Log.printStackTrace(throwable);
    LauncherLiteApp.getInstance().getMainHandler().post(new ShareBitmapFailure(this));
  }
}
