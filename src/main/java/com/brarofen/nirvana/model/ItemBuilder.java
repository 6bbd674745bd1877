package com.brarofen.nirvana.model;

/**
 * Mutable builder whose with* methods return this for chaining. The no-arg form leaves position at
 * -1 and the other fields null.
 */
public class ItemBuilder {

  public String name;
  public Integer position = -1;
  public Integer size;
  public Integer limit;

  public ItemBuilder() {

  }

  public ItemBuilder(ImageInfo source) {
    this.name = source.getUrl();
    this.position = source.getColor();
    this.size = source.getWidth();
    this.limit = source.getHeight();
  }

  public ItemBuilder withName(String name) {
    this.name = name;
    return this;
  }

  public ItemBuilder withPosition(Integer position) {
    this.position = position;
    return this;
  }

  public ItemBuilder withSize(Integer size) {
    this.size = size;
    return this;
  }

  public ItemBuilder withLimit(Integer limit) {
    this.limit = limit;
    return this;
  }

  public ImageModelBuilder build() {
    return new ImageModelBuilder(this);
  }

}
