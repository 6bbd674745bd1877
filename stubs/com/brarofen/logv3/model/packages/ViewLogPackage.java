// Stand-in for the maker's analytics library (com.brarofen.logv3): a click or view on a screen element.
package com.brarofen.logv3.model.packages;

/**
 * Module ("ui", "apps", "item", ...), the element, what was done and its name; unset fields are
 * null.
 */
public final class ViewLogPackage extends LogPackage {

  public enum Element {
    BUTTON, CARD, TEXT_LINK
  }

  public enum Action {
    CLEAR_SEARCH_HISTORY, CLOSE, DOWNLOAD, ENTER, OPEN, OPEN_IN_APP, OPEN_IN_BROWSER, PAUSE, PLAY,
    REDIRECT, RESUME, SEARCH, SHARE, SUBSCRIBE, UPGRADE
  }

  public final String module;
  public final Element element;
  public final Action action;
  public final String name;

  private ViewLogPackage(Builder builder) {
    module = builder.module;
    element = builder.element;
    action = builder.action;
    name = builder.name;
  }

  public static final class Builder {

    private String module;
    private Element element;
    private Action action;
    private String name;

    public Builder module(String module) {
      this.module = module;
      return this;
    }

    public Builder element(Element element) {
      this.element = element;
      return this;
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public ViewLogPackage build() {
      return new ViewLogPackage(this);
    }
  }
}
