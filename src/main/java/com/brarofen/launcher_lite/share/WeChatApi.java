package com.brarofen.launcher_lite.share;

import com.brarofen.base.config.GlobalConfig;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The app's link to WeChat: shares a web page (title, description, thumbnail, link) to a chat or
 * to Moments.
 */
public class WeChatApi {

  // A placeholder, as the app's other SDK keys are.
  private static final String APP_ID = "YOUR_WECHAT_APP_ID";

  private final IWXAPI api;

  public WeChatApi() {
    api = WXAPIFactory.createWXAPI(GlobalConfig.getAppContext(), APP_ID);
    api.registerApp(APP_ID);
  }

  public boolean isInstalled() {
    return api.isWXAppInstalled();
  }

  public void shareToSession(String title, String description, byte[] thumb, String link) {
    share(title, description, thumb, link, SendMessageToWX.Req.WXSceneSession);
  }

  public void shareToMoment(String title, String description, byte[] thumb, String link) {
    share(title, description, thumb, link, SendMessageToWX.Req.WXSceneTimeline);
  }

  private void share(String title, String description, byte[] thumb, String link, int scene) {
    WXWebpageObject page = new WXWebpageObject();
    page.webpageUrl = link;
    WXMediaMessage message = new WXMediaMessage(page);
    message.title = title;
    message.description = description;
    message.thumbData = thumb;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Tells this request's answer from others'.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = message;
    req.scene = scene;
    api.sendReq(req);
  }
}
