/*
 * Contract for items that carry a list of videos.
 */
package com.brarofen.nirvana.model;

import java.util.List;

/**
 * Item that exposes a list of videos; the list may be null.
 */
public interface VideoItem extends BaseItem {

  public List<VideoInfo> getVideos();

}
