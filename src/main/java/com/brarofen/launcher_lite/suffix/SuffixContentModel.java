/*
 * JSON payload of a suffix; type decides whether packageName or groupId identifies the shortcut
 * target.
 */
package com.brarofen.launcher_lite.suffix;

import java.io.Serializable;

public class SuffixContentModel implements Serializable {

  public enum Type {
    APP, MIXUP
  }

  private static final long serialVersionUID = -8127228138920600026L;

  public Type type;
  public String packageName;
  public String title;
  public String icon;
  public int groupId;
}
