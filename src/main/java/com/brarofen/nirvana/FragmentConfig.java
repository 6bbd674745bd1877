/*
 * An immutable settings object whose single flag is fixed at creation; only classes in this
 * package can construct one.
 */
package com.brarofen.nirvana;

/**
 * A fragment's settings; enabled lets a refresh restart the list's card-show tracking.
 */
public class FragmentConfig {

  private final boolean enabled;

  FragmentConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
