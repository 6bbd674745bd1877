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
  /**
   * If either SDK check fails, a toast is shown and nothing is sent.
   */
  public static void shareToWeibo(Activity activity, Bitmap bitmap, String text) {
    // 创建微博分享接口实例
    com.sina.weibo.sdk.api.share.d weiboShareAPI =
        com.sina.weibo.sdk.api.share.k.a(activity, "YOUR_WEIBO_APP_KEY");
    if (weiboShareAPI.a()) {
      // 当 Weibo 客户端安装才有效
      weiboShareAPI.c();
      shareWithClientCheck(activity, weiboShareAPI, activity, bitmap, text);
    } else {
      Toast.makeText(activity, "没有找到官方Weibo客户端", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The activity and context are the same object when called from shareToWeibo. Each failure
   * branch has its own toast text.
   */
  private static void shareWithClientCheck(final Activity activity, com.sina.weibo.sdk.api.share.d iSinaAPI, Context context,
                                           Bitmap bitmap, String text) {
    boolean isInstalledWeibo = iSinaAPI.b();
    if (isInstalledWeibo) {
      // 分享消息到Weibo客户端
      sendWeiboMessage(activity, iSinaAPI, bitmap, text);
    } else {
      Toast.makeText(context, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", Toast.LENGTH_SHORT).show();
    }
  }

  private static void sendWeiboMessage(Activity activity, com.sina.weibo.sdk.api.share.d iSinaAPI, Bitmap bitmap,
                                       String text) {
    // 初始化微博的分享消息
    com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
    // 图片
    if (bitmap != null) {
      ImageObject imageObject = new ImageObject();
      imageObject.a(bitmap);
      weiboMessage.b = imageObject;
    }
    // 文本
    TextObject textObject = new TextObject();
    // The text object is attached even when the text is empty; only its text field is left unset.
    if (!TextUtils.isEmpty(text)) {
      textObject.g = text;
    }
    weiboMessage.a = textObject;

    com.sina.weibo.sdk.api.share.e request = new com.sina.weibo.sdk.api.share.e();
    // Current time in milliseconds, so each call gets a different value unless two calls fall in
    // the same millisecond.
    request.a = String.valueOf(System.currentTimeMillis());
    request.b = weiboMessage;
    // 发送请求消息到微博
    iSinaAPI.a(activity, request);
  }
  
  /**
   * The context must be an Activity because it is cast for the share call. The app name comes from
   * the global app context, not from the context passed in.
   */
  public static void shareToQQ(Context context, String imageUrl, String targetUrl, String title, String summary) {
    com.tencent.tauth.c tencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", context.getApplicationContext());
    final Bundle params = new Bundle();
    params.putString("title", title);
    params.putString("appName", GlobalConfig.getAppContext().getResources().getString(R.string.app_name));
    params.putString("summary", summary);
    params.putString("targetUrl", targetUrl);
    params.putString("imageUrl", imageUrl);
    params.putInt("req_type", 1);
    tencent.a((Activity) context, params, new EmptyShareListener());
  }

}
