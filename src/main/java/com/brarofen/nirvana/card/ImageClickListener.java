/*
 * Click listener that asks its ImageCardHolder to load the given image into the view again, but
 * only while the holder's imageLoading flag is false.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.model.ImageInfo;

class ImageClickListener implements View.OnClickListener {
  
  final ImageView view;
  
  final ImageInfo image;
  
  final ImageCardHolder owner;
  
  ImageClickListener(final ImageCardHolder owner, final ImageView view, final ImageInfo image) {
    this.owner = owner;
    this.view = view;
    this.image = image;
  }

  @Override
  public void onClick(final View v) {
    if (!owner.imageLoading)
      owner.loadImage(view, image);
  }
  
}
