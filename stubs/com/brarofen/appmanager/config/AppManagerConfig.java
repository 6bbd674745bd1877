// Stand-in for the maker's app manager library (com.brarofen.appmanager): what the host app sets.
package com.brarofen.appmanager.config;

import android.content.Context;

import com.brarofen.base.utils.SystemUtil;
import com.brarofen.rpc.http.client.DataApi;
import com.brarofen.rpc.http.provider.CookieProvider;

/**
 * The host app's settings for the app manager: download place, install option, the data API
 * that reports upgrades, auto-update, and facts about the client and its apps.
 */
public interface AppManagerConfig {

  SystemUtil.InstallOption getInstallOption();

  String getDownloadDirectory();

  boolean isDataApiEnabled();

  DataApi getDataApi();

  CookieProvider getCookieProvider();

  boolean isAutoUpdateEnabled();

  void setLastCheckTime(long now);

  String getChannel();

  String getUdid();

  void onAppEvent(String action, String appName, String pkgName);

  boolean isPackageIgnored(String pkgName);

  /**
   * Null to use the label the app itself declares.
   */
  String getAppTitle(String pkgName);

  String getUid();

  Context getContext();
}
