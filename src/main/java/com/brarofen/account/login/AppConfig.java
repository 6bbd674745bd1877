/*
 * Holds the platform keys LoginManager passes to the WeChat, Weibo and QQ SDKs.
 */
package com.brarofen.account.login;

/**
 * This app's keys at the sign-in platforms: WeChat's app id, Weibo's app key, QQ's app id.
 */
class AppConfig {

  final String weiboAppKey = "YOUR_WEIBO_APP_KEY";
  final String qqAppId = "YOUR_QQ_APP_ID";

  String getAppId() {
    return "YOUR_WECHAT_APP_ID";
  }
}
