/*
 * Item type that also exposes the AppDetail belonging to it.
 */
package com.brarofen.nirvana.model;

import com.brarofen.nirvana.installer.model.AppDetail;

public interface AppDetailItem extends BaseItem {

  public AppDetail getAppDetail();

}
