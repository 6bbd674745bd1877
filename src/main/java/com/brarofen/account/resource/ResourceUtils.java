/*
 * Looks up string resources by id through AccountEnvironment's context, for code such as
 * background tasks that has no screen of its own.
 */
package com.brarofen.account.resource;

import com.brarofen.account.core.AccountEnvironment;

public class ResourceUtils {

  /**
   * Reads a string without a screen at hand, through the module's application context.
   */
  public static String getString(int resId) {
    return AccountEnvironment.getContext().getString(resId);
  }
}
