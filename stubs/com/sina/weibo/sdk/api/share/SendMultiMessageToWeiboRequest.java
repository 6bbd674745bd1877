// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): asking Weibo to post a message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

  public WeiboMultiMessage multiMessage;
}
