// Stand-in for the maker's analytics library (com.brarofen.logv3): where an app start came from.
package com.brarofen.logv3.model.packages;

/**
 * The source of a launch; null when unknown.
 */
public final class LaunchSourcePackage extends LogPackage {

  public enum Source {
    WELCOME
  }

  public final Source source;

  private LaunchSourcePackage(Builder builder) {
    source = builder.source;
  }

  public static final class Builder {

    private Source source;

    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    public LaunchSourcePackage build() {
      return new LaunchSourcePackage(this);
    }
  }
}
