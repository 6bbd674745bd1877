/*
 * Shares content to Weibo or QQ through their SDKs. The Weibo path runs shareToWeibo, then
 * shareWithClientCheck, then sendWeiboMessage, and stops with a short toast when the client is
 * missing or does not support the API. The QQ path packs strings into a Bundle and hands it to the
 * Tencent SDK with a listener that discards every outcome.
 */
package com.brarofen.launcher_lite.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.R;

public class ShareUtils {
  public static void shareToWeibo(Activity activity, Bitmap bitmap, String text) {
    // 创建微博分享接口实例
    com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboShareAPI =
        com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
    // Registration happens only after the install check, so when the client is missing nothing is
    // registered and the send step is never reached.
    if (weiboShareAPI.isWeiboAppInstalled()) {
      // 当 Weibo 客户端安装才有效
      weiboShareAPI.registerApp();
      // The same activity is passed twice: once to send the request and once as the context for
      // the failure toast.
      shareWithClientCheck(activity, weiboShareAPI, activity, bitmap, text);
    } else {
      Toast.makeText(activity, "没有找到官方Weibo客户端", Toast.LENGTH_SHORT).show();
    }
  }

  private static void shareWithClientCheck(final Activity activity, com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboShareAPI, Context context,
                                           Bitmap bitmap, String text) {
    boolean supportsApi = weiboShareAPI.isWeiboAppSupportAPI();
    if (supportsApi) {
      // 分享消息到Weibo客户端
      sendWeiboMessage(activity, weiboShareAPI, bitmap, text);
    } else {
      Toast.makeText(context, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", Toast.LENGTH_SHORT).show();
    }
  }

  private static void sendWeiboMessage(Activity activity, com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboShareAPI, Bitmap bitmap,
                                       String text) {
    // 初始化微博的分享消息
    com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
    // 图片
    if (bitmap != null) {
      ImageObject imageObject = new ImageObject();
      imageObject.setImageObject(bitmap);
      weiboMessage.imageObject = imageObject;
    }
    // 文本
    TextObject textObject = new TextObject();
    // A text object is attached even when text is null or empty; its text field is then simply
    // left unset.
    if (!TextUtils.isEmpty(text)) {
      textObject.text = text;
    }
    weiboMessage.textObject = textObject;

    com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest request = new com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest();
    // The current time in milliseconds serves as the request's transaction identifier.
    request.transaction = String.valueOf(System.currentTimeMillis());
    request.multiMessage = weiboMessage;
    // 发送请求消息到微博
    weiboShareAPI.sendRequest(activity, request);
  }
  
  public static void shareToQQ(Context context, String imageUrl, String targetUrl, String title, String summary) {
    // The instance is created from the application context, but the share call below casts the
    // same argument to Activity, so callers must pass an Activity.
    com.tencent.tauth.Tencent tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
    final Bundle params = new Bundle();
    params.putString("title", title);
    params.putString("appName", GlobalConfig.getAppContext().getResources().getString(R.string.app_name));
    params.putString("summary", summary);
    params.putString("targetUrl", targetUrl);
    params.putString("imageUrl", imageUrl);
    params.putInt("req_type", 1);
    tencent.shareToQQ((Activity) context, params, new EmptyShareListener());
  }

}
