/*
 * Serves wherever a LogManager is expected, such as LaunchLogger's logManager, which hands it each
 * event.
 */
package com.brarofen.nirvana.log;

import android.content.Context;

import com.brarofen.logv3.LogManager;

/**
 * The analytics account the app logs to. Events go to the LogManager's device log: the tracker
 * id, URI prefix and label are for an analytics server that is not part of the app.
 */
public class AnalyticsConfig extends LogManager {

  public AnalyticsConfig(Context context, String trackerId, String uriPrefix, String label) {
  }
}
