package com.brarofen.nirvana.model;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Builds an ImageInfo; the setters return this for chaining.
 */
public class ImageModelBuilder {

  private final ImageInfo image = new ImageInfo();

  private ImageModelBuilder() {
  }

  /**
   * Starts from an ItemBuilder's copy of an image: its name is the URL, its position the colour,
   * its size and limit the width and height.
   */
  ImageModelBuilder(ItemBuilder source) {
    image.url = source.name;
    image.color = source.position;
    image.width = source.size;
    image.height = source.limit;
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
    image.color = TextUtils.isEmpty(rgbs) ? null : Integer.valueOf(Color.parseColor(rgbs));
    return this;
  }

  public ImageInfo build() {
    return image;
  }
}
