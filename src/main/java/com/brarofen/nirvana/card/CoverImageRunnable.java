package com.brarofen.nirvana.card;

import android.widget.ImageView;

import com.brarofen.nirvana.model.ImageInfo;

/**
 * Posted by bindCoverImage so the view's width is read after layout, then sizes and loads the
 * cover.
 */
final class CoverImageRunnable implements Runnable
{
  final ImageView view;
  final float ratio;
  final ImageInfo image;

  CoverImageRunnable(ImageView paramImageView, float paramFloat, ImageInfo paramImageInfo)
  {
    this.view = paramImageView;
    this.ratio = paramFloat;
    this.image = paramImageInfo;
  }

  @Override
  public void run()
  {
    CoverImageBinder.applyHeight(this.view, this.ratio, this.image, this.view.getWidth());
  }
}
