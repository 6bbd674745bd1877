// Stand-in for the maker's analytics library (com.brarofen.logv3): where an app start came from.
package com.brarofen.logv3.model.packages;

/**
 * The source of a launch, or the launch_from and launch_keyword its intent carried; unset fields
 * are null.
 */
public final class LaunchSourcePackage extends LogPackage {

  public enum Source {
    WELCOME
  }

  public final Source source;
  public final String launch_from;
  public final String launch_keyword;

  private LaunchSourcePackage(Builder builder) {
    source = builder.source;
    launch_from = builder.launch_from;
    launch_keyword = builder.launch_keyword;
  }

  public static final class Builder {

    private Source source;
    private String launch_from;
    private String launch_keyword;

    public Builder source(Source source) {
      this.source = source;
      return this;
    }

    public Builder launch_from(String launch_from) {
      this.launch_from = launch_from;
      return this;
    }

    public Builder launch_keyword(String launch_keyword) {
      this.launch_keyword = launch_keyword;
      return this;
    }

    public LaunchSourcePackage build() {
      return new LaunchSourcePackage(this);
    }
  }
}
