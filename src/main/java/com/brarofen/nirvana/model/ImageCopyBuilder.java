/*
 * Edits a copy of an image without touching the source. The constructor copies the source's fields
 * into public ones, the with* methods change them, and build() passes them to a new
 * ImageModelBuilder, whose own build() returns the ImageInfo.
 */
package com.brarofen.nirvana.model;

/**
 * An image's fields, copied from an ImageInfo to be changed before build() makes a new one; the
 * with* methods return this for chaining. The no-arg form leaves color at -1 and the other fields
 * null.
 */
public class ImageCopyBuilder {

  public String url;
  public Integer color = -1;
  public Integer width;
  public Integer height;

  public ImageCopyBuilder() {

  }

  public ImageCopyBuilder(ImageInfo source) {
    this.url = source.getUrl();
    // Copies url, colour, width and height. The source's colour replaces the -1 default, even when
    // that colour is null.
    this.color = source.getColor();
    this.width = source.getWidth();
    this.height = source.getHeight();
  }

  public ImageCopyBuilder withUrl(String url) {
    this.url = url;
    return this;
  }

  public ImageCopyBuilder withColor(Integer color) {
    this.color = color;
    return this;
  }

  public ImageCopyBuilder withWidth(Integer width) {
    this.width = width;
    return this;
  }

  public ImageCopyBuilder withHeight(Integer height) {
    this.height = height;
    return this;
  }

  /**
   * Returns a builder rather than an image, so the caller needs a second build(), as in new
   * ImageCopyBuilder(img).withWidth(100).build().build().
   */
  public ImageModelBuilder build() {
    return new ImageModelBuilder(this);
  }

}
