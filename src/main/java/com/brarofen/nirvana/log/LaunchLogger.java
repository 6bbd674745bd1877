/*
 * Implements LogService over a LogManager. Logger checks for this type to read a launch's source
 * from the intent that started a screen.
 */
package com.brarofen.nirvana.log;

import android.content.Intent;

import com.brarofen.logv3.LogManager;
import com.brarofen.logv3.LogService;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;

/**
 * The app's LogService: hands each event to the LogManager, tagged with the product that logs
 * it. Subclasses tell where a launch came from.
 */
public class LaunchLogger implements LogService {

  private final ClientPackage.Product product;
  private final LogManager logManager;

  /**
   * The page name and the manifest event group and label name the app to the log server, which
   * is not part of the app.
   */
  public LaunchLogger(ClientPackage.Product product, String pageName, LogManager logManager,
      String manifestEventGroupName, String manifestLabelName) {
    this.product = product;
    this.logManager = logManager;
  }

  /**
   * Where the launch the intent made came from: the launch_from and launch_keyword extras that the
   * app's dispatch and push put on the intents they start; null when the intent carries neither.
   */
  public LaunchSourcePackage getLaunchSource(Intent intent) {
    // A null intent is treated like an intent with neither extra, so it returns null.
    String from = intent == null ? null : intent.getStringExtra("launch_from");
    String keyword = intent == null ? null : intent.getStringExtra("launch_keyword");
    // An intent with only launch_keyword still gets a package, with launch_from left null.
    if (from == null && keyword == null) {
      return null;
    }
    return new LaunchSourcePackage.Builder().launch_from(from).launch_keyword(keyword).build();
  }

  @Override
  public void send(String event, Object... packages) {
    // The event name gets the product's string form and a space in front of it, so every event is
    // tagged; the packages pass through unchanged.
    logManager.send(product + " " + event, packages);
  }
}
