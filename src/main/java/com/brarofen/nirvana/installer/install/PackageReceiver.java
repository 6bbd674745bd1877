/*
 * Passes each package broadcast's package name, read from its package: URI, to
 * AppInstaller.onPackageChanged, along with whether the broadcast was an addition.
 */
package com.brarofen.nirvana.installer.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the system's package added and removed broadcasts to the installer. The removal that an
 * update makes on its way is skipped.
 */
class PackageReceiver extends BroadcastReceiver {

  private final AppInstaller installer;

  PackageReceiver(AppInstaller installer) {
    this.installer = installer;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // && binds before ||, so the replacing check applies only to removals. The added broadcast
    // that follows a replacing removal reports the update, so listeners see INSTALLED rather than
    // UNINSTALLED followed by INSTALLED.
    if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        && Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
      return;
    }
    installer.onPackageChanged(intent.getData().getSchemeSpecificPart(),
        Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()));
  }
}
