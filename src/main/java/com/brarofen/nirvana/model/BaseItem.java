package com.brarofen.nirvana.model;

import java.util.List;

/**
 * Common read-only view of an item shown in lists, with images, actions and links to neighbours
 * and parent.
 */
public interface BaseItem {

  public String getName();

  /**
   * 标题
   */
  public String getTitle();

  /**
   * 详细描述
   */
  public String getSummary();

  /**
   * 长描述
   */
  public CharSequence getDescription();

  /**
   * 简介
   */
  public String getSubtitle();

  /**
   * 要显示的主图
   */
  public ImageInfo getPrimary();

  /**
   * 要显示的图片列表
   */
  public List<ImageInfo> getImages();

  /**
   * AppItem returns the first of getTopImages here, or null when that list is null or empty.
   */
  public ImageInfo getTopImage();

  public List<ImageInfo> getTopImages();

  /**
   * 图片响应动作
   */
  public Action getImageAction();

  /**
   * 右上角标志
   */
  public String getBadge();

  public Action getCover();

  public ImageInfo getBadgeImage();

  // The card type a list shows the item as (its view type)
  public int getViewType();

  // 前一个相似项目
  public BaseItem getPrevious();

  // 后一个相似项目
  public BaseItem getNext();

  // 子项目
  public List<? extends BaseItem> getSubItems();

  // 父项目
  public BaseItem getParent();

  // 附加对象
  public Object getExtra(int key);

  public long getId();

  // What a tap on the item opens
  public Action getAction();

  // What the item's button opens, with its label
  public Action getActionButton();

}
