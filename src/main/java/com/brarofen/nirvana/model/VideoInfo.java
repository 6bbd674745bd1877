/*
 * Holds one video's fields; VideoModelBuilder writes the package-visible fields directly, and
 * other code reads them through the getters.
 */
package com.brarofen.nirvana.model;

import java.util.List;

/**
 * A video: its URL, its cover as the first image, its size and its duration in seconds. Built by
 * VideoModelBuilder.
 */
public class VideoInfo {

  String url;
  /**
   * A one-element list after cover() is called, whose element may be null; the field stays null if
   * cover was never called.
   */
  List<ImageInfo> images;
  Integer width;
  Integer height;
  Integer duration;

  public String getUrl() {
    return url;
  }

  public List<ImageInfo> getImages() {
    return images;
  }

  public Integer getWidth() {
    return width;
  }

  public Integer getHeight() {
    return height;
  }

  public Integer getDuration() {
    return duration;
  }
}
