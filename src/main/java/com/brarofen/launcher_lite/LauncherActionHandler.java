/*
 * Handles card actions and the launches of share and campaign screens. openItem rebuilds an
 * action, adds the page context and position for article detail intents, and passes the result to
 * the inherited handle. The share methods start ShareActivity with a share type and, for
 * item-based shares, the model placed in the extras through the object registry. startCampaign
 * opens CampaignActivity with a config and a URL.
 */
package com.brarofen.launcher_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.launcher_lite.campaign.CampaignActivity;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.share.ShareActivity;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CommonIntentProvider;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

public class LauncherActionHandler extends CommonIntentProvider {

  public void openItem(Context context, Action action, CardContext pageContext, int position) {
    // A missing extras bundle is replaced with an empty one, so the puts below never run on null.
    Bundle extra = action.getIntentExtra() == null ? new Bundle() : action.getIntentExtra();
    // Only article detail intents get the page context. The context is stored in the object
    // registry and only its index goes into the extras, together with the tapped position.
    if (action.getIntent() != null && action.getIntent().equals("launcherlite://article/detail")) {
      ObjectRegistry objectRegistry = Nirvana.getService(ObjectRegistry.class);
      extra.putInt("extra_page_context_index", objectRegistry.add(pageContext));
      extra.putInt("extra_position", position);
    }
    NirvanaActionBuilder builder = new NirvanaActionBuilder();
    // The rebuilt action copies the url, intent, type and text from the original and carries the
    // prepared extras.
    builder.setUrl(action.getUrl()).setIntent(action.getIntent()).setIntentExtra(extra)
        .setType(action.getType()).setText(action.getText());
    handle(context, builder.build());
  }

  /**
   * Returns false for a null intent or when startActivity throws, for example
   * ActivityNotFoundException. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK,
   * which Android needs to start an activity from outside an activity.
   */
  public boolean startIntentSafely(Context context, Intent intent) {
    if (intent != null) {
      try {
        if (!(context instanceof Activity)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  /**
   * Unlike startIntentSafely, any exception from startActivity propagates to the caller.
   */
  public void startCampaign(Context context, String targetUrl, CampaignActivity.CampaignConfig
      config) {
    Intent intent = new Intent(context, CampaignActivity.class);
    intent.putExtra("config", config);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("url", targetUrl);
    context.startActivity(intent);
  }

  public void shareItem(Context context, LLModel model) {
    Intent intent = new Intent(context, ShareActivity.class);
    Bundle bundle = new Bundle();
    ObjectRegistry objectRegistry = Nirvana.getService(ObjectRegistry.class);
    // The model is registered with the object registry, and its reference goes into the extras
    // bundle rather than the model itself.
    objectRegistry.putIdInBundle(model, bundle);
    intent.putExtras(bundle);
    intent.putExtra("share_type", ShareTypeEnum.ShareType.ITEM);
    // No view is passed, so the share screen opens without a scale-up transition.
    startActivityWithTransition(context, null, intent);
  }

  /**
   * Shares the app itself, so no model or bundle is attached, only the share type.
   */
  public void shareLauncherLite(Context context) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra("share_type", ShareTypeEnum.ShareType.LAUNCHER_LITE);
    startActivityWithTransition(context, null, intent);
  }

  public void shareLauncherLiteApp(Context context, LLModel model) {
    Intent intent = new Intent(context, ShareActivity.class);
    Bundle bundle = new Bundle();
    ObjectRegistry objectRegistry = Nirvana.getService(ObjectRegistry.class);
    objectRegistry.putIdInBundle(model, bundle);
    intent.putExtras(bundle);
    intent.putExtra("share_type", ShareTypeEnum.ShareType.LAUNCHER_LITE_APP);
    startActivityWithTransition(context, null, intent);
  }

  public void shareLauncherLiteMixup(Context context, LLModel model) {
    Intent intent = new Intent(context, ShareActivity.class);
    Bundle bundle = new Bundle();
    ObjectRegistry objectRegistry = Nirvana.getService(ObjectRegistry.class);
    objectRegistry.putIdInBundle(model, bundle);
    intent.putExtras(bundle);
    intent.putExtra("share_type", ShareTypeEnum.ShareType.LAUNCHER_LITE_MIXUP);
    startActivityWithTransition(context, null, intent);
  }

  /**
   * With a view, and when SystemUtil reports an API level above Jelly Bean, the new activity
   * scales up from the view; context must then be an Activity for the cast. In every other case
   * this is a plain startActivity.
   */
  private static void startActivityWithTransition(Context context, View view, Intent intent) {
    if (view == null) {
      context.startActivity(intent);
    } else if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.JELLY_BEAN)) {
      android.support.v4.app.ActivityOptionsCompat options =
          android.support.v4.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
      android.support.v4.app.ActivityCompat.startActivity((Activity) context, intent, options.toBundle());
    } else {
      context.startActivity(intent);
    }
  }
}
