package com.brarofen.nirvana.model;

import java.util.List;

/**
 * Item that exposes a list of VideoInfo tags; the list may be null.
 */
public interface TaggedItem extends BaseItem {

  public List<VideoInfo> getTags();

}
