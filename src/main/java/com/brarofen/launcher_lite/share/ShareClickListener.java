/*
 * Handles taps on the share buttons and logs each tap it handles. A platform button passes its
 * platform to the activity's onPlatformClicked, and the link button copies a link for the current
 * share type and shows a toast. A handled tap then logs a share click whose page and action name
 * come from the share type and the button pressed.
 */
package com.brarofen.launcher_lite.share;

import android.view.View;
import android.widget.Toast;

import com.brarofen.account.AccountSession;
import com.brarofen.api.proto.SharePlatformEnum;
import com.brarofen.base.utils.ClipboardUtil;
import com.brarofen.launcher_lite.R;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

class ShareClickListener extends ClickLogListener {
  final ShareActivity activity;

  ShareClickListener(ShareActivity activity, BaseItem item) {
    super(item);
    this.activity = activity;
  }

  @Override
  public boolean handleClick(View v) {
    // Short name of the pressed button, used as the suffix of the logged action name.
    String button;
    switch (v.getId()) {
      case R.id.weibo:
        activity.onPlatformClicked(SharePlatformEnum.SharePlatform.WEIBO);
        button = "weibo";
        break;
      case R.id.wechat_session:
        activity.onPlatformClicked(SharePlatformEnum.SharePlatform.WECHAT_SESSION);
        button = "wechat";
        break;
      case R.id.wechat_moment:
        activity.onPlatformClicked(SharePlatformEnum.SharePlatform.WECHAT_MOMENT);
        button = "moments";
        break;
      case R.id.qq:
        activity.onPlatformClicked(SharePlatformEnum.SharePlatform.QQ);
        button = "qq";
        break;
      case R.id.more:
        activity.onPlatformClicked(SharePlatformEnum.SharePlatform.OTHERS);
        button = "others";
        break;
      case R.id.link:
        String link = "";
        // The copied link follows the share type: the home link, an app or mixup link built from
        // the activity's model, or for ITEM an item link with the model id and the session's UTM
        // source.
        switch (activity.shareType) {
          case LAUNCHER_LITE:
            link = ShareDetailBuilder.homeLink();
            break;
          case LAUNCHER_LITE_APP:
            link = ShareDetailBuilder.buildAppLink(activity.model);
            break;
          case LAUNCHER_LITE_MIXUP:
            link = ShareDetailBuilder.buildMixupLink(activity.model);
            break;
          case ITEM:
            link = String.format("http://www.appbox.example/items/%s?utm_source=%s&utm_campaign=copy&client=launcherlite", activity.model.getId(), AccountSession.getUtmSource());
            break;
        }
        ClipboardUtil.copyText(link);
        Toast.makeText(activity, R.string.already_copied_to_clipbord, Toast.LENGTH_SHORT).show();
        button = "link";
        break;
      default:
        // Taps on unknown views are not handled and nothing is logged for them.
        return false;
    }
    // The logged action name depends on what is being shared.
    switch (activity.shareType) {
      // Example: an app share tapped on Weibo logs the action name "app_weibo" on page "apps",
      // while an item share logs the bare "weibo" on page "item".
      case LAUNCHER_LITE:
        logClick(v, "apps", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SHARE, "self_" + button, null);
        break;
      case LAUNCHER_LITE_APP:
        logClick(v, "apps", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SHARE, "app_" + button, null);
        break;
      case LAUNCHER_LITE_MIXUP:
        logClick(v, "apps", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SHARE, "mixup_" + button, null);
        break;
      case ITEM:
        logClick(v, "item", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SHARE, button, null);
        break;
    }
    return true;
  }
}
