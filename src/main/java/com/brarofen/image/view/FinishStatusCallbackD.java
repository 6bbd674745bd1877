/*
 * On any image result, records FINISHED as the view's status, then hands the bitmap, failure flag,
 * animate flag and start time on to the view's onImageLoaded.
 */
package com.brarofen.image.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brarofen.image.ImageResultListener;

class FinishStatusCallbackD implements ImageResultListener{

  final AsyncImageView view;
  final boolean animate;
  final long startTime;

  FinishStatusCallbackD(AsyncImageView view, boolean animate, long startTime) {
    this.view = view;
    this.animate = animate;
    this.startTime = startTime;
  }
  
  @Override
  public void onImageResult(Bitmap bitmap, boolean failed) {
    view.setStatus(AsyncTask.Status.FINISHED);
    view.onImageLoaded(bitmap, failed, animate, startTime);
  }
}
