/*
 * Posted task that sizes an ImageView to a given aspect ratio once the view has a width, then
 * posts ImageBindRunnable to load the image.
 */
package com.brarofen.launcher_lite.card;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.nirvana.model.ImageInfo;

final class ImageAspectRunnable implements Runnable {
  final ImageView view;
  final float aspectRatio;
  final ImageInfo image;
  final int placeholderColor;

  ImageAspectRunnable(ImageView view, float aspectRatio, ImageInfo image, int placeholderColor) {
    this.view = view;
    this.aspectRatio = aspectRatio;
    this.image = image;
    this.placeholderColor = placeholderColor;
  }

  @Override
  public void run() {
    // Needs a laid-out width; e.g. a width of 400 with a ratio of 1.333 gives a height of 300.
    int imageHeight = (int) (view.getWidth() / aspectRatio);
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = imageHeight;
    view.setLayoutParams(layoutParams);
    view.post(new ImageBindRunnable(this));
  }
}
