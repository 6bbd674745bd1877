// Stand-in for the maker's analytics library (com.brarofen.logv3): the card a log event is about.
package com.brarofen.logv3.model.packages;

/**
 * Card title, type, template, parent, sub-item count, header, impression URL and summary; unset
 * fields are null.
 */
public final class CardPackage extends LogPackage {

  public final String identity;
  public final String type;
  public final String sub_type;
  public final String parent_id;
  public final Integer num;
  public final String status;
  public final String sub_status;
  public final String tag;

  private CardPackage(Builder builder) {
    identity = builder.identity;
    type = builder.type;
    sub_type = builder.sub_type;
    parent_id = builder.parent_id;
    num = builder.num;
    status = builder.status;
    sub_status = builder.sub_status;
    tag = builder.tag;
  }

  public static final class Builder {

    private String identity;
    private String type;
    private String sub_type;
    private String parent_id;
    private Integer num;
    private String status;
    private String sub_status;
    private String tag;

    public Builder identity(String identity) {
      this.identity = identity;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder sub_type(String sub_type) {
      this.sub_type = sub_type;
      return this;
    }

    public Builder parent_id(String parent_id) {
      this.parent_id = parent_id;
      return this;
    }

    public Builder num(Integer num) {
      this.num = num;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder sub_status(String sub_status) {
      this.sub_status = sub_status;
      return this;
    }

    public Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public CardPackage build() {
      return new CardPackage(this);
    }
  }
}
