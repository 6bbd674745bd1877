/*
 * The lowercase string is what goes to the server, while the constant is what the code passes
 * around.
 */
package com.brarofen.account.dto;

/**
 * The sign-in platforms an account can use or bind; getPlatform() is the name the server knows.
 */
public enum Platform {
  SINA("sina"), QQ("qq"), RENREN("renren"), WECHAT("wechat");

  private final String platform;

  Platform(String platform) {
    this.platform = platform;
  }

  public String getPlatform() {
    return platform;
  }
}
