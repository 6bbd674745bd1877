// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): posting a message through the Weibo app.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

  public WeiboMultiMessage multiMessage;
}
