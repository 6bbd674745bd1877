/*
 * Defers a cover resize. When run, it passes the view's current width, with the stored ratio and
 * image, to CoverImageBinder.applyHeight.
 */
package com.brarofen.nirvana.card;

import android.widget.ImageView;

import com.brarofen.nirvana.model.ImageInfo;

final class CoverImageRunnable implements Runnable
{
  final ImageView view;
  final float ratio;
  final ImageInfo image;

  CoverImageRunnable(ImageView view, float ratio, ImageInfo image)
  {
    this.view = view;
    this.ratio = ratio;
    this.image = image;
  }

  @Override
  public void run()
  {
    CoverImageBinder.applyHeight(this.view, this.ratio, this.image, this.view.getWidth());
  }
}
