/*
 * Called by ImageViewListener only when a bitmap arrived for a view still waiting for it; failures
 * aren't reported.
 */
package com.brarofen.nirvana.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told when ImageLoader has set a loaded image on its view.
 */
public interface ImageLoadCallback {

  void onImageSet(ImageView view, Bitmap bitmap, ImageLoadResult result);

}
