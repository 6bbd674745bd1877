/*
 * Carries out actions by starting Android activities. Type 0 tries the action's intent URI first,
 * then opens its url with a VIEW intent, and finally falls back to buildIntent. Type 1 only opens
 * the url, and other types do nothing. resolveIntent checks that some activity can handle the
 * parsed intent, retries with buildIntent if none can, and pins the intent to this app when the
 * app is among the handlers. Start failures are swallowed, so handle never reports whether
 * anything opened.
 */
package com.brarofen.nirvana.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.IntentUtils;
import com.brarofen.nirvana.model.Action;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 动作执行的默认实现，子类可以通过继承并重写buildIntent增加自定义的行为；
 * 
 *
 */
public class DefaultActionHandler implements ActionHandler {

  @Override
  public void handle(Context context, Action action) {
    if (action == null)
      return;

    switch (action.getType()) {
      case 0:
        String intentUri = action.getIntent();
        Intent intent;

        // 首先尝试由intent到activity的转换
        intent = TextUtils.isEmpty(intentUri) ? null : resolveIntent(context,  intentUri, action.getUrl(), action);

        // Extras go only onto a resolved intent; the url fallback below passes them separately.
        if (intent != null && action.getIntentExtra() != null)
          intent.putExtras(action.getIntentExtra());
        // 没有可用的intent时打开url
        if (intent == null && !TextUtils.isEmpty(action.getUrl())) {
          openUrl(context, action.getUrl(), action.getIntentExtra());
          break;
        }

        // 最后尝试由action生成默认的intent
        intent = intent == null? buildIntent(context, action): intent;
        if (intent == null)
          break;
        try {
          context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // 没有找到则不处理
        }
        break;
      case 1:
        // Ignores the action's intent and extras.
        if (!TextUtils.isEmpty(action.getUrl()))
          openUrl(context, action.getUrl());
        break;
      default:
        break;
    }
  }

  public boolean openUrl(Context context, String url) {
    return openUrl(context, url, null);
  }

  /**
   * With the action's extras, so a screen opened by its url (nirvana://video) gets them.
   */
  public boolean openUrl(Context context, String url, Bundle extras) {
    // Returns false on any exception, such as no activity being able to show the url.
    try {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(url));
      if (extras != null) {
        intent.putExtras(extras);
      }
      // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
  
  protected Intent buildIntent(Context context, Action action) {
    return null;
  }

  /**
   * 通过intentUri生成一个intent，如果这个intent不能起activity，则把action转换成intent
   * 如果连action都不能转换成一个可执行的intent，则返回一个null
   */
  private Intent resolveIntent(final Context context, String intentUri, String dataUri, Action action) {
    try {
      // URI_INTENT_SCHEME parses intent: URIs; a malformed string lands in the catch, and the
      // method returns null.
      Intent intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
      List<ResolveInfo> resolveInfoList = IntentUtils.queryIntentActivities(context, intent);
      // When no activity handles the parsed intent, it is replaced by buildIntent's result, which
      // is checked the same way.
      if (CollectionUtils.isEmpty(resolveInfoList)) {
        intent = buildIntent(context, action);
        if (intent != null)
          resolveInfoList = IntentUtils.queryIntentActivities(context, intent);
      }
      if (!CollectionUtils.isEmpty(resolveInfoList) && intent != null) {
        if (!(context instanceof Activity))
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The original url and intent URI travel along as the extras api_url and intent_uri.
        if (!TextUtils.isEmpty(dataUri))
          intent.putExtra("api_url", dataUri);
        if (!TextUtils.isEmpty(intentUri))
          intent.putExtra("intent_uri", intentUri);
        // If this app is among the handlers, the intent is restricted to this package so that only
        // this app opens it.
        for (ResolveInfo resolveInfo : resolveInfoList) {
          String packageName = resolveInfo.activityInfo.packageName;
          if (TextUtils.equals(packageName, context.getPackageName())) {
            intent.setPackage(context.getPackageName());
            break;
          }
        }
        return intent;
      }
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }

    return null;
  }

}
