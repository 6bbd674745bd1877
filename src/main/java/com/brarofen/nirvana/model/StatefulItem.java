/*
 * Item whose integer state can be read and changed, and which may have children.
 */
package com.brarofen.nirvana.model;

public interface StatefulItem extends BaseItem {

  public void setState(int state);

  public int getState();

  public boolean hasChildren();

}
