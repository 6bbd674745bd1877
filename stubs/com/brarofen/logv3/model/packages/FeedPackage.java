// Stand-in for the maker's analytics library (com.brarofen.logv3): the feed item a log event is about.
package com.brarofen.logv3.model.packages;

/**
 * Feed item title, recommending strategy and reason; unset fields are null.
 */
public final class FeedPackage extends LogPackage {

  public final String identity;
  public final String template;
  public final String detail;

  private FeedPackage(Builder builder) {
    identity = builder.identity;
    template = builder.template;
    detail = builder.detail;
  }

  public static final class Builder {

    private String identity;
    private String template;
    private String detail;

    public Builder identity(String identity) {
      this.identity = identity;
      return this;
    }

    public Builder template(String template) {
      this.template = template;
      return this;
    }

    public Builder detail(String detail) {
      this.detail = detail;
      return this;
    }

    public FeedPackage build() {
      return new FeedPackage(this);
    }
  }
}
