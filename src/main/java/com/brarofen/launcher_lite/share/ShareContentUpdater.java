/*
 * Runs on the main handler once the short URL arrives. It hides the loading view, enables the
 * Weibo, WeChat session, WeChat moment and more buttons, and rebuilds the activity's per-platform
 * share details from the short URL.
 */
package com.brarofen.launcher_lite.share;

import com.brarofen.api.proto.SharePlatformEnum;

import java.util.HashMap;

class ShareContentUpdater implements Runnable {
  final ShareContentCallback owner;
  final String shortUrl;

  ShareContentUpdater(ShareContentCallback owner, String shortUrl) {
    this.owner = owner;
    this.shortUrl = shortUrl;
  }

  @Override
  public void run() {
    owner.activity.loadingView.hide();
    owner.activity.weiboView.setEnabled(true);
    owner.activity.wechatSessionView.setEnabled(true);
    owner.activity.wechatMomentView.setEnabled(true);
    owner.activity.moreView.setEnabled(true);

    // Prebuild one share detail per platform from the loaded content.
    owner.activity.platformDetails = new HashMap<>();
    // The map is replaced rather than merged, so details from an earlier load are dropped. Only
    // the three launcher share types fill it; for any other type it stays empty.
    for (SharePlatformEnum.SharePlatform platform : SharePlatformEnum.SharePlatform.values()) {
      switch (owner.activity.shareType) {
        case LAUNCHER_LITE:
          owner.activity.platformDetails.put(platform, ShareDetailBuilder.buildShareDetail(platform, shortUrl).build());
          break;
        case LAUNCHER_LITE_APP:
          owner.activity.platformDetails.put(platform, ShareDetailBuilder.buildAppShareDetail(platform, owner.activity.model, shortUrl).build());
          break;
        case LAUNCHER_LITE_MIXUP:
          owner.activity.platformDetails.put(platform, ShareDetailBuilder.buildMixupShareDetail(platform, owner.activity.model, shortUrl).build());
          break;
      }
    }
  }
}
