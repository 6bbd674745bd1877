/*
 * Load callback that resizes the holder's view to the width and height reported by the loaded
 * image's result.
 */
package com.brarofen.nirvana.card;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brarofen.nirvana.view.ImageLoadCallback;
import com.brarofen.nirvana.view.ImageLoadResult;

class ImageLoadCallbackImpl implements ImageLoadCallback {
  
  final ImageCardHolder owner;
  
  final boolean withCache;
  
  ImageLoadCallbackImpl(final ImageCardHolder owner, final boolean withCache) {
    this.owner = owner;
    this.withCache = withCache;
  }

  @Override
  public void onImageSet(final ImageView view, final Bitmap bitmap,
      final ImageLoadResult result) {
    // Skipped when the loader gave no result, or when the view was already sized from known
    // dimensions.
    if (result != null && withCache == false)
      owner.resizeView(view, result.width, result.height);
  }

}
