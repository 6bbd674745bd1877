/*
 * Static helpers that turn proto Image and Video messages and plain URL strings into ImageInfo and
 * VideoInfo models through their builders.
 */
package com.brarofen.nirvana;

import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.Video;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.model.ImageModelBuilder;
import com.brarofen.nirvana.model.VideoInfo;
import com.brarofen.nirvana.model.VideoModelBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelConverter {
  
  public static ImageInfo stringToModel(String url) {
    return ImageModelBuilder.newBuilder().url(url).build();
  }

  public static ImageInfo imageToModel(Image image) {
    if (image != null) {
      return ImageModelBuilder.newBuilder()
          .height(image.height)
          .rgbs(image.rgbs)
          .url(image.url)
          .width(image.width)
          .build();
    }
    // A null image yields null, which videoToModel passes on as a null cover.
    return null;
  }

  public static List<ImageInfo> stringsToModels(List<String> urls) {
    // Null or empty input gives an immutable empty list; otherwise a new mutable list is returned.
    if (CollectionUtils.isEmpty(urls)) {
      return Collections.emptyList();
    }

    List<ImageInfo> result = new ArrayList<ImageInfo>();

    for (String url : urls) {
      // Null URLs are dropped, so the result can be shorter than the input: ["a", null] gives one
      // model.
      if (url != null) {
        result.add(stringToModel(url));
      }
    }

    return result;
  }

  public static List<ImageInfo> imagesToModels(List<Image> images) {
    if (CollectionUtils.isEmpty(images)) {
      return Collections.emptyList();
    }

    List<ImageInfo> result = new ArrayList<ImageInfo>();

    for (Image image : images) {
      if (image != null) {
        result.add(imageToModel(image));
      }
    }

    return result;
  }

  /**
   * Unlike imageToModel, this expects a non-null video.
   */
  public static VideoInfo videoToModel(Video video) {
    return VideoModelBuilder.newBuilder()
        .url(video.url)
        .cover(imageToModel(video.cover))
        .duration(video.duration)
        .height(video.height)
        .width(video.width)
        .build();
  }

  public static List<VideoInfo> videosToModels(List<Video> videos) {
    if (CollectionUtils.isEmpty(videos)) {
      return Collections.emptyList();
    }

    List<VideoInfo> result = new ArrayList<VideoInfo>();

    for (Video video : videos) {
      // Null entries are not filtered here, unlike in the string and image list helpers.
      result.add(videoToModel(video));
    }

    return result;
  }
}
