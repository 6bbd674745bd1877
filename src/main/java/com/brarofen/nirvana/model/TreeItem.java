/*
 * Item placed in a tree, with feed info, child items and a timestamp.
 */
package com.brarofen.nirvana.model;

import java.util.List;

public interface TreeItem extends BaseItem {
  FeedInfo getFeedInfo();
  List<TreeItem> getChildren();
  Long getTimestamp();
}
