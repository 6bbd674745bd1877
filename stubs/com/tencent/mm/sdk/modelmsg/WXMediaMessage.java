// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): a message shared to WeChat.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

  public String title;
  public String description;
  /** The thumbnail's image file bytes. */
  public byte[] thumbData;
  public IMediaObject mediaObject;

  public WXMediaMessage(IMediaObject mediaObject) {
    this.mediaObject = mediaObject;
  }

  /** What a message carries: a web page, an image, ... */
  public interface IMediaObject {
  }
}
