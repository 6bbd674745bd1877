/*
 * AppTaskManager reads the URL, md5, package name and version code from this. An empty URL marks
 * an app that has no APK to fetch.
 */
package com.brarofen.nirvana.installer.model;

/**
 * What the installer needs to know of an app: where its APK is, how big it is, its version, and
 * on which platform it runs.
 */
public interface AppDetail {

  enum AppPlatform {
    ANDROID, IOS, BOTH, MEDIA_PRESS
  }

  boolean isAd();

  String getIconUrl();

  String getDetailParam();

  int getApkSize();

  String getDownloadUrl();

  int getVersionCode();

  String getMd5();

  String getTitle();

  String getPackageName();

  AppPlatform getPlatform();
}
