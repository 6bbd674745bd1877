package com.brarofen.chat;

import android.content.Context;

/**
 * Only userName is final. login reads deviceId and password at each call, so later edits affect
 * the next login.
 */
public class ChatConfig {

  public final String userName;
  public String deviceId;
  public String password;

  ChatConfig(ChatConfigBuilder builder) {
    this.userName = builder.userName;
    this.deviceId = builder.deviceId;
    this.password = builder.password;
  }

  public static ChatConfigBuilder newBuilder(Context context) {
    return new ChatConfigBuilder(context);
  }
}
