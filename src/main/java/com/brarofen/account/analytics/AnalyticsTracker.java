/*
 * Records account-screen events by formatting their arguments into debug lines under one tag.
 * Nothing is sent anywhere else.
 */
package com.brarofen.account.analytics;

import android.app.Activity;
import android.view.View;

import com.brarofen.account.api.AccountApi;
import com.brarofen.base.log.Log;
import com.brarofen.logv3.model.packages.TaskEvent;
import com.brarofen.logv3.model.packages.ViewLogPackage;

import java.util.Map;

/**
 * The account screens' analytics. The log server is not part of the module: events are written to
 * the device log.
 */
public class AnalyticsTracker {

  private static final String TAG = "AccountAnalytics";

  public static void logViewClick(View view, String page, ViewLogPackage.Element element,
      ViewLogPackage.Action action, String name) {
    // Enum arguments are printed through their toString, so the line shows the constant names.
    Log.d(TAG, "view %s %s %s %s", page, element, action, name);
  }

  public static void logTaskEvent(TaskEvent.Action action, TaskEvent.Result result, String source) {
    Log.d(TAG, "task %s %s %s", action, result, source);
  }

  /**
   * Only the event name and the params map are written to the log.
   */
  public static void track(AccountApi api, Activity activity, String event,
      Map<String, String> params) {
    Log.d(TAG, "event %s %s", event, params);
  }
}
