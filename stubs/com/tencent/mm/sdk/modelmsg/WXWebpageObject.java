// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): a web page to share, by its address.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

  public String webpageUrl;
}
