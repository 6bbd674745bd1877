// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): a web page a message links to.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

  public String webpageUrl;
}
