/*
 * Created per load by ImageLoader, which stores the ImageRequest on it and tags the view with it.
 * When a result comes, the tag check discards results for views that have moved on to another
 * load. Otherwise the tag is cleared and a non-null bitmap is set and reported.
 */
package com.brarofen.nirvana.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brarofen.image.ImageRequest;
import com.brarofen.image.ImageResultListener;
import com.brarofen.nirvana.R;

/**
 * Sets a loaded image on the view that asked for it, unless the view has asked for another since
 * (it is tagged with the listener of its latest load).
 */
class ImageViewListener implements ImageResultListener {

  final ImageView view;
  final ImageLoadCallback callback;
  /**
   * Set by ImageLoader right after the request is made; null before that, which cancel tolerates.
   */
  ImageRequest request;

  ImageViewListener(ImageView view, ImageLoadCallback callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void onImageResult(Bitmap bitmap, boolean failed) {
    // A newer load has replaced the tag, so this result belongs to an older request.
    if (view.getTag(R.id.image_request) != this) {
      return;
    }
    // Cleared on both success and failure, so the next load finds nothing to cancel.
    view.setTag(R.id.image_request, null);
    // On failure or a null bitmap the placeholder stays and the callback isn't told; the failed
    // flag isn't read.
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
      if (callback != null) {
        callback.onImageSet(view, bitmap, new ImageLoadResult(bitmap.getWidth(), bitmap.getHeight()));
      }
    }
  }

  void cancel() {
    if (request != null) {
      request.cancel();
    }
  }

}
