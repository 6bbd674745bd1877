/*
 * Logs a launch whose intent data string is exactly the explore deep link with the WELCOME source.
 * Any other intent goes to the parent logger's launch-source logic, including a null intent or one
 * with no data.
 */
package com.brarofen.launcher_lite;

import android.content.Intent;

import com.brarofen.logv3.LogManager;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.nirvana.log.LaunchLogger;

class LaunchSourceLogger extends LaunchLogger {

  final LauncherLiteApp app;

  LaunchSourceLogger(LauncherLiteApp app, ClientPackage.Product product, String pageName,
      LogManager logger, String manifestEventGroupName, String manifestLabelName) {
    super(product, pageName, logger, manifestEventGroupName, manifestLabelName);
    this.app = app;
  }

  @Override
  public LaunchSourcePackage getLaunchSource(Intent intent) {
    if (intent == null) {
      return super.getLaunchSource(intent);
    }
    String uri = intent.getDataString();
    if (uri == null) {
      return super.getLaunchSource(intent);
    }
    LaunchSourcePackage.Builder launchSourceBuilder = new LaunchSourcePackage.Builder();
    // This is an exact string match, so the same link with a query or a trailing slash takes the
    // parent's path.
    if ("launcherlite://explore".equals(uri)) {
      launchSourceBuilder.source(LaunchSourcePackage.Source.WELCOME);
      return launchSourceBuilder.build();
    }
    return super.getLaunchSource(intent);
  }
}
