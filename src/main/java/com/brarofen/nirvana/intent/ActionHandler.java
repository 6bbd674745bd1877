/*
 * Implemented by DefaultActionHandler; callers look it up through Nirvana.getService.
 */
package com.brarofen.nirvana.intent;

import android.content.Context;

import com.brarofen.nirvana.model.Action;

/**
 * 动作执行的接口
 * 
 *
 */
public interface ActionHandler {
  public void handle(Context context, Action action);
}
