/*
 * Fills one VideoInfo field by field through chained setters, and build returns that same
 * instance, so each builder yields exactly one video.
 */
package com.brarofen.nirvana.model;

import java.util.Collections;

/**
 * Builds a VideoInfo for a video; the setters return this for chaining.
 */
public class VideoModelBuilder {

  /**
   * The builder can write VideoInfo's fields directly because they have package access; build
   * returns this instance, not a copy.
   */
  private final VideoInfo video = new VideoInfo();

  public static VideoModelBuilder newBuilder() {
    return new VideoModelBuilder();
  }

  public VideoModelBuilder url(String url) {
    video.url = url;
    return this;
  }

  /**
   * The cover becomes the group's one image, even when null, so readers check the first image.
   */
  public VideoModelBuilder cover(ImageInfo cover) {
    // singletonList cannot be changed, so no further images can be added to a video's list.
    video.images = Collections.singletonList(cover);
    return this;
  }

  public VideoModelBuilder duration(Integer duration) {
    video.duration = duration;
    return this;
  }

  public VideoModelBuilder width(Integer width) {
    video.width = width;
    return this;
  }

  public VideoModelBuilder height(Integer height) {
    video.height = height;
    return this;
  }

  public VideoInfo build() {
    return video;
  }
}
