/*
 * Extends PushHandler and makes isEnabled return true unconditionally, so this handler never
 * reports itself disabled.
 */
package com.brarofen.launcher_lite.push;

import com.brarofen.push2.PushHandler;

public class PushMessageHandler extends PushHandler {
  @Override
  protected boolean isEnabled() {
    return true;
  }
}
