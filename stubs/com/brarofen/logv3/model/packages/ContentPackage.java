// Stand-in for the maker's analytics library (com.brarofen.logv3): the content a log event is about.
package com.brarofen.logv3.model.packages;

/**
 * Content title, identity, kind and whether it is free; unset fields are null.
 */
public final class ContentPackage extends LogPackage {

  public enum Type {
    VIDEO, APP, GAME, IAS, SUGGESTION
  }

  public final String title;
  public final String identity;
  public final String sub_type;
  public final Type type;
  public final Boolean is_free;

  private ContentPackage(Builder builder) {
    title = builder.title;
    identity = builder.identity;
    sub_type = builder.sub_type;
    type = builder.type;
    is_free = builder.is_free;
  }

  public static final class Builder {

    private String title;
    private String identity;
    private String sub_type;
    private Type type;
    private Boolean is_free;

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder identity(String identity) {
      this.identity = identity;
      return this;
    }

    public Builder sub_type(String sub_type) {
      this.sub_type = sub_type;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder is_free(Boolean is_free) {
      this.is_free = is_free;
      return this;
    }

    public ContentPackage build() {
      return new ContentPackage(this);
    }
  }
}
