/*
 * Plain data holder for a listed item: setters or subclasses fill the protected fields, and the
 * getters of the four item interfaces read them back unchanged. Only a few getters derive a value:
 * the display and top images fall back to or pick from the image lists, hasChildren tests
 * subItems, getParent forwards to getParentItem, and getAction and setAction share the cover field
 * with getCover and setCover.
 */
package com.brarofen.nirvana.model;

import android.util.SparseArray;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.installer.model.AppDetail;

import java.util.List;

/**
 * Mutable item model filled through protected fields and setters; unset fields read as null, or 0
 * for state and viewType.
 */
public class AppItem implements AppDetailItem, TreeItem, StatefulItem, VideoItem {

  protected int state;

  protected long id;
  /**
   * Kept apart from cover: cover backs getAction, while this field backs getActionButton.
   */
  protected Action actionButton;

  protected String url;

  protected String name;
  protected List<ImageInfo> images;
  protected List<ImageInfo> topImages;
  protected String title;
  protected String subtitle;
  protected CharSequence description;
  protected Action cover;
  protected ImageInfo badgeImage;
  protected String badge;
  protected Action imageAction;
  protected int viewType;
  protected ImageInfo primary;
  protected String alias;

  protected String summary;
  /**
   * Created with the item, so getExtra and setExtra never meet a null map; a key never set reads
   * back as null.
   */
  protected SparseArray<Object> extras = new SparseArray<Object>();
  protected BaseItem previous;
  protected BaseItem next;
  // Raw, so that a subclass can fill it with its own item type.
  @SuppressWarnings("rawtypes")
  protected List subItems;
  protected AppItem parent;
  /**
   * Raw and with no setter here, so only subclasses fill it.
   */
  protected List options;

  protected FeedInfo feedInfo;

  /**
   * Boxed, so an unset timestamp reads as null rather than 0.
   */
  protected Long timestamp;
  /**
   * Kept apart from subItems, and hasChildren never looks at this list.
   */
  protected List<TreeItem> children;
  protected AppDetail appDetail;
  protected List<VideoInfo> videos;

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public CharSequence getDescription() {
    return description;
  }

  public ImageInfo getPrimary() {
    return primary;
  }

  public List<ImageInfo> getImages() {
    return images;
  }

  public List<ImageInfo> getTopImages() {
    return topImages;
  }

  /**
   * Falls back to images when topImages is null or empty; the result is still null if images is
   * unset.
   */
  public List<ImageInfo> getDisplayImages() {
    // Example: with topImages empty and images holding two entries, the result is those two; with
    // topImages holding one entry, the result is that one, whatever images holds.
    return getTopImages() == null || getTopImages().isEmpty() ? getImages() : getTopImages();
  }

  public ImageInfo getTopImage() {
    // Example: topImages [a, b] gives a; null or an empty list gives null instead of throwing.
    return topImages == null || topImages.isEmpty() ? null : topImages.get(0);
  }

  public Action getCover() {
    return cover;
  }

  public ImageInfo getBadgeImage() {
    return badgeImage;
  }

  public String getBadge() {
    return badge;
  }

  public String getAlias() {
    return alias;
  }

  public Action getImageAction() {
    return imageAction;
  }

  public int getViewType() {
    return viewType;
  }

  public String getSummary() {
    return summary;
  }

  public Object getExtra(int key) {
    return extras.get(key);
  }

  public void setExtra(int key, Object value) {
    extras.put(key, value);
  }

  public BaseItem getPrevious() {
    return previous;
  }

  public BaseItem getNext() {
    return next;
  }

  public List<? extends BaseItem> getSubItems() {
    return subItems;
  }

  public BaseItem getParent() {
    // Returns the same AppItem that setParent stored, typed as BaseItem for the interface.
    return getParentItem();
  }

  public AppItem getParentItem() {
    return parent;
  }

  @SuppressWarnings("rawtypes")
  public List getOptions() {
    return options;
  }

  @Override
  public void setState(int state) {
    this.state = state;
  }

  @Override
  public int getState() {
    return state;
  }

  @Override
  public boolean hasChildren() {
    // Negates CollectionUtils.isEmpty on subItems, so the answer follows setSubItems and not the
    // children list.
    return !CollectionUtils.isEmpty(getSubItems());
  }

  public String getUrl() {
    return url;
  }

  @Override
  public FeedInfo getFeedInfo() {
    return feedInfo;
  }

  @Override
  public List<VideoInfo> getVideos() {
    return videos;
  }

  @Override
  public AppDetail getAppDetail() {
    return appDetail;
  }

  @Override
  public List<TreeItem> getChildren() {
    return children;
  }

  @Override
  public Long getTimestamp() {
    return timestamp;
  }

  public long getId() {
    return id;
  }

  /**
   * The item's action is its cover, what a tap on its card opens: a list's processors set it.
   */
  public Action getAction() {
    return cover;
  }

  public Action getActionButton() {
    return actionButton;
  }

  public void setAction(Action action) {
    // Writes cover, so it replaces what setCover stored, and getCover then returns this action
    // too.
    this.cover = action;
  }

  public void setActionButton(Action actionButton) {
    this.actionButton = actionButton;
  }

  public void setImages(List<ImageInfo> images) {
    this.images = images;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setDescription(CharSequence description) {
    this.description = description;
  }

  public void setPrimary(ImageInfo primary) {
    this.primary = primary;
  }

  public void setTopImages(List<ImageInfo> topImages) {
    this.topImages = topImages;
  }

  public void setCover(Action cover) {
    // Same field as setAction; whichever call runs last wins.
    this.cover = cover;
  }

  public void setImageAction(Action imageAction) {
    this.imageAction = imageAction;
  }

  public void setSubItems(List<? extends BaseItem> subItems) {
    // Stores the caller's list itself, so later changes to that list show through getSubItems.
    this.subItems = subItems;
  }

  /**
   * Sets only this item's link; nothing here adds the item to the parent's subItems.
   */
  public void setParent(AppItem parent) {
    this.parent = parent;
  }

  public void setFeedInfo(FeedInfo feedInfo) {
    this.feedInfo = feedInfo;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

}
