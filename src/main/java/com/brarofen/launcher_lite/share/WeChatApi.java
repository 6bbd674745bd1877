/*
 * Wraps the WeChat SDK's IWXAPI, created once per instance from the app context. The two public
 * share methods differ only in scene, a chat session or the timeline. Both build the same web-page
 * message: a WXWebpageObject holding the link, wrapped in a WXMediaMessage with title, description
 * and thumbnail bytes. That message is sent as a SendMessageToWX request.
 */
package com.brarofen.launcher_lite.share;

import com.brarofen.base.config.GlobalConfig;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: shares a web page (title, description, thumbnail and link) to a chat
 * or to Moments.
 */
class WeChatApi {

  private static final String APP_ID = "YOUR_WECHAT_APP_ID";

  private final IWXAPI api;

  WeChatApi() {
    api = WXAPIFactory.createWXAPI(GlobalConfig.getAppContext(), APP_ID);
  }

  /**
   * Callers can check this before sharing; the share methods don't check it themselves.
   */
  boolean isInstalled() {
    return api.isWXAppInstalled();
  }

  void shareToSession(String title, String description, byte[] thumb, String link) {
    share(title, description, thumb, link, SendMessageToWX.Req.WXSceneSession);
  }

  void shareToMoment(String title, String description, byte[] thumb, String link) {
    share(title, description, thumb, link, SendMessageToWX.Req.WXSceneTimeline);
  }

  private void share(String title, String description, byte[] thumb, String link, int scene) {
    WXWebpageObject page = new WXWebpageObject();
    page.webpageUrl = link;
    WXMediaMessage message = new WXMediaMessage(page);
    message.title = title;
    message.description = description;
    message.thumbData = thumb;
    SendMessageToWX.Req request = new SendMessageToWX.Req();
    // Unique per request, as WeChat answers by transaction.
    request.transaction = String.valueOf(System.currentTimeMillis());
    request.message = message;
    request.scene = scene;
    // The boolean sendReq returns is not read, so callers get no sign of whether the request was
    // handed over.
    api.sendReq(request);
  }
}
