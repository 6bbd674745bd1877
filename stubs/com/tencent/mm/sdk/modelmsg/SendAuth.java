// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): asking WeChat to sign the user in.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

  public static class Req extends BaseReq {
    public String scope;
    public String state;
  }
}
