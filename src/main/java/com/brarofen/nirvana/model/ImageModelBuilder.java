/*
 * Fills a single ImageInfo in place. newBuilder or the copy constructor creates it, the setters
 * change it, and build returns that same object, so a setter called after build also changes the
 * image already returned.
 */
package com.brarofen.nirvana.model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Builds an ImageInfo; the setters return this for chaining.
 */
public class ImageModelBuilder {

  private final ImageInfo image = new ImageInfo();

  /**
   * Private, so code outside the package starts from newBuilder or from an ImageCopyBuilder.
   */
  private ImageModelBuilder() {
  }

  /**
   * Starts from an ImageCopyBuilder's copy of an image.
   */
  ImageModelBuilder(ImageCopyBuilder source) {
    image.url = source.url;
    image.color = source.color;
    image.width = source.width;
    image.height = source.height;
  }

  public static ImageModelBuilder newBuilder() {
    return new ImageModelBuilder();
  }

  public ImageModelBuilder url(String url) {
    image.url = url;
    return this;
  }

  public ImageModelBuilder width(Integer width) {
    image.width = width;
    return this;
  }

  public ImageModelBuilder height(Integer height) {
    image.height = height;
    return this;
  }

  /**
   * Takes the colour as "#RRGGBB"; null or empty leaves it unset.
   */
  public ImageModelBuilder rgbs(String rgbs) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse. "#FF0000"
    // gives 0xFFFF0000, which is fully opaque.
    image.color = TextUtils.isEmpty(rgbs) ? null : Integer.valueOf(Color.parseColor(rgbs));
    return this;
  }

  public ImageInfo build() {
    return image;
  }
}
