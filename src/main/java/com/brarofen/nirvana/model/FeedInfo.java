/*
 * Fields are set once in the constructor and read through getters. Nothing is checked, so any
 * field may be null.
 */
package com.brarofen.nirvana.model;

/**
 * Where a feed item comes from: its author, the provider that publishes it, its channel and its
 * publish time (ms since the epoch).
 */
public class FeedInfo {

  private final String authorName;
  /**
   * The author's own picture, separate from the provider's primary image.
   */
  private final ImageInfo avatar;
  private final BaseItem provider;
  /**
   * Boxed, so an unknown time can stay null rather than 0.
   */
  private final Long publishTime;
  private final String channelName;

  public FeedInfo(String authorName, ImageInfo avatar, BaseItem provider, Long publishTime,
      String channelName) {
    this.authorName = authorName;
    this.avatar = avatar;
    this.provider = provider;
    this.publishTime = publishTime;
    this.channelName = channelName;
  }

  public String getAuthorName() {
    return authorName;
  }

  public ImageInfo getAvatar() {
    return avatar;
  }

  /**
   * Its name and primary image are shown; its cover is the action a tap on it opens.
   */
  public BaseItem getProvider() {
    return provider;
  }

  public Long getPublishTime() {
    return publishTime;
  }

  public String getChannelName() {
    return channelName;
  }
}
