// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): a Weibo post's text.
package com.sina.weibo.sdk.api;

public class TextObject {

  public String text;
}
