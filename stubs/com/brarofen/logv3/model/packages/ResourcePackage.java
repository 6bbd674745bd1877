// Stand-in for the maker's analytics library (com.brarofen.logv3): the app a log event is about.
package com.brarofen.logv3.model.packages;

/**
 * App package name, title, content type, whether it can be downloaded and who hosts it; unset
 * fields are null.
 */
public final class ResourcePackage extends LogPackage {

  public enum Type {
    PARTNER_PRIVATE, WDJ_HOSTED
  }

  public final String identity;
  public final String provider_name;
  public final String sub_type;
  public final Boolean can_download;
  public final Type type;

  private ResourcePackage(Builder builder) {
    identity = builder.identity;
    provider_name = builder.provider_name;
    sub_type = builder.sub_type;
    can_download = builder.can_download;
    type = builder.type;
  }

  public static final class Builder {

    private String identity;
    private String provider_name;
    private String sub_type;
    private Boolean can_download;
    private Type type;

    public Builder identity(String identity) {
      this.identity = identity;
      return this;
    }

    public Builder provider_name(String provider_name) {
      this.provider_name = provider_name;
      return this;
    }

    public Builder sub_type(String sub_type) {
      this.sub_type = sub_type;
      return this;
    }

    public Builder can_download(Boolean can_download) {
      this.can_download = can_download;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public ResourcePackage build() {
      return new ResourcePackage(this);
    }
  }
}
