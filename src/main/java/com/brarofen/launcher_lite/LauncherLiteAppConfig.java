/*
 * Gives the app-manager library this app's settings. The download directory depends on storage
 * state and the application itself is the context. Every other setting returns a fixed null or
 * false or has an empty body, including install option, data API, cookies, channel, ids, titles
 * and auto update.
 */
package com.brarofen.launcher_lite;

import android.content.Context;
import android.os.Environment;

import com.brarofen.appmanager.config.AppManagerConfig;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.rpc.http.client.DataApi;
import com.brarofen.rpc.http.provider.CookieProvider;

class LauncherLiteAppConfig implements AppManagerConfig {

  final LauncherLiteApp app;

  LauncherLiteAppConfig(LauncherLiteApp app) {
    this.app = app;
  }

  @Override
  public SystemUtil.InstallOption getInstallOption() {
    return null;
  }

  @Override
  public String getDownloadDirectory() {
    // With an SD card mounted, an external root of /storage/x gives /storage/x/launcher_lite/app/.
    // Otherwise the path is the package's files folder under the data directory. Both paths end in
    // a slash.
    return SystemUtil.isSDCardMounted() ?
        Environment.getExternalStorageDirectory() + "/launcher_lite/app/" :
        Environment.getDataDirectory() + "/data/com.brarofen.launcher_lite/files/";
  }

  @Override
  public boolean isDataApiEnabled() {
    return false;
  }

  @Override
  public DataApi getDataApi() {
    return null;
  }

  @Override
  public CookieProvider getCookieProvider() {
    return null;
  }

  @Override
  public boolean isAutoUpdateEnabled() {
    return false;
  }

  @Override
  public void setLastCheckTime(long now) { }

  @Override
  public String getChannel() {
    return null;
  }

  @Override
  public String getUdid() {
    return null;
  }

  @Override
  public void onAppEvent(String action, String appName, String pkgName) {
  }

  @Override
  public boolean isPackageIgnored(String pkgName) {
    return false;
  }

  @Override
  public String getAppTitle(String pkgName) {
    return null;
  }

  @Override
  public String getUid() {
    return null;
  }

  @Override
  public Context getContext() {
    return app;
  }
}
