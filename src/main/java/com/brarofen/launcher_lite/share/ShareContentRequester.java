/*
 * Loads share content from the server through an ApiPage whose query carries the share type,
 * content type, UGC id and model id. Each call builds and starts a new request and stores it in a
 * field. It registers the listener against the given activity and turns on caching. removeListener
 * later detaches a listener from that stored request.
 */
package com.brarofen.launcher_lite.share;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.brarofen.api.proto.ShareContentTypeEnum;
import com.brarofen.api.proto.SharePlatformEnum;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.api.ApiPage;
import com.brarofen.nirvana.framework.network.CacheConfig;
import com.brarofen.nirvana.framework.network.PriorityConfig;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;

import java.util.HashMap;
import java.util.Map;

public class ShareContentRequester {

  /**
   * Holds the latest request started. Each new call replaces it, so removeListener only reaches
   * the most recent request.
   */
  private ApiPage request;

  public void requestShareContent(Activity activity, ShareTypeEnum.ShareType shareType, ShareContentTypeEnum.ShareContentType shareContentType, EntityModel model, String ugcId, DataLoadListener listener) {
    // Plain requests keep normal network priority.
    requestShareContentWithPriority(activity, shareType, shareContentType, model, ugcId, false, listener);
  }

  /**
   * Null or empty arguments are left out of the query, while shareClient is always sent. With
   * lowPriority set, the request gets low network priority.
   */
  public void requestShareContentWithPriority(Activity activity, ShareTypeEnum.ShareType shareType, ShareContentTypeEnum.ShareContentType shareContentType, EntityModel model, String ugcId, boolean lowPriority, DataLoadListener listener) {
    // Example: an app share with model id 42 and no UGC id sends shareType, docid=42 and
    // shareClient=LAUNCHERLITE, and adds shareContentType only when one is given.
    Map<String, String> map = new HashMap<>();
    if (shareType != null) {
      map.put("shareType", shareType.name());
    }
    if (shareContentType != null) {
      map.put("shareContentType", shareContentType.name());
    }
    if (!TextUtils.isEmpty(ugcId)) {
      map.put("ugc", ugcId);
    }
    if (model != null) {
      map.put("docid", String.valueOf(model.getId()));
    }
    map.put("shareClient", "LAUNCHERLITE");
    request = new ApiPage<>("http://ripple.appbox.example/api/v1/share/getcontent.proto", null, map);
    // The listener is added before refresh() starts the load, so it is already registered when the
    // result arrives.
    if (listener != null) {
      request.addListener(listener, activity);
    }
    request.setCacheEnabled(true);
    // Cache the share content for one day.
    request.setCacheConfig(new CacheConfig(true, 24 * 60 * 60 * 1000L, 24 * 60 * 60 * 1000L));
    if (lowPriority) {
      request.setPriorityConfig(new PriorityConfig(Request.Priority.LOW));
    }
    request.refresh();
  }

  public void removeListener(Activity activity, DataLoadListener listener) {
    // Does nothing if no request has been started yet.
    if (request != null) {
      request.removeListener(listener);
    }
  }

  public void onPlatformSelected(SharePlatformEnum.SharePlatform platform, EntityModel info) {
  }
}
