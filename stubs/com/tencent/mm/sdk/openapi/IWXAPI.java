// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

  boolean isWXAppInstalled();

  boolean sendReq(BaseReq req);
}
