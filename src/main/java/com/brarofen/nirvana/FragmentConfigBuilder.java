/*
 * Builds a FragmentConfig whose one setting, enabled, comes from the fragment's arguments and
 * defaults to true when they lack it.
 */
package com.brarofen.nirvana;

import android.os.Bundle;

/**
 * Reads a FragmentConfig from a fragment's arguments; it is enabled unless they say otherwise.
 */
public class FragmentConfigBuilder {

  private boolean enabled = true;

  public FragmentConfigBuilder() {
  }

  public FragmentConfigBuilder(Bundle arguments) {
    // The arguments must not be null here.
    enabled = arguments.getBoolean("config_enabled", true);
  }

  public FragmentConfig build() {
    return new FragmentConfig(enabled);
  }
}
