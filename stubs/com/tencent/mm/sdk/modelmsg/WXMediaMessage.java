// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): a message with a title, a description, a thumbnail and
// what it carries.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

  public String title;
  public String description;
  public byte[] thumbData;
  public WXWebpageObject mediaObject;

  public WXMediaMessage(WXWebpageObject mediaObject) {
    this.mediaObject = mediaObject;
  }
}
