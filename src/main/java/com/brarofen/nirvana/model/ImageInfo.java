/*
 * The fields are package-private and are filled by ImageModelBuilder. The getters give the rest of
 * the app read access.
 */
package com.brarofen.nirvana.model;

/**
 * One image of an item: its URL, its size when known, and a colour to show while it loads (null
 * or -1 for none). Built by ImageModelBuilder.
 */
public class ImageInfo {

  String url;
  Integer width;
  Integer height;
  Integer color;
  Integer resourceId;

  public String getUrl() {
    return url;
  }

  public Integer getWidth() {
    return width;
  }

  public Integer getHeight() {
    return height;
  }

  public Integer getColor() {
    return color;
  }

  /**
   * A local drawable shown instead of a URL; null for images from the server.
   */
  public Integer getResourceId() {
    return resourceId;
  }
}
