// Stand-in for the maker's app manager library (com.brarofen.appmanager): one installed app.
package com.brarofen.appmanager;

/**
 * An installed app as the package manager describes it.
 */
public class LocalAppInfo {

  /**
   * A newer version on offer. Only the data API reports one; this app switches it off
   * (AppManagerConfig.isDataApiEnabled), so none is known.
   */
  public static class UpgradeInfo {
  }

  private final String packageName;
  private final String title;
  private final String versionName;
  private final int versionCode;

  LocalAppInfo(String packageName, String title, String versionName, int versionCode) {
    this.packageName = packageName;
    this.title = title;
    this.versionName = versionName;
    this.versionCode = versionCode;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getTitle() {
    return title;
  }

  public String getVersionName() {
    return versionName;
  }

  public int getVersionCode() {
    return versionCode;
  }

  /**
   * Null: no upgrade is known (see UpgradeInfo).
   */
  public UpgradeInfo getUpgradeInfo() {
    return null;
  }
}
