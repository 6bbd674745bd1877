/*
 * Builds a ChatConfig whose deviceId comes from the device's UDID and whose password is a fixed
 * literal; only userName is settable and stays null unless set.
 */
package com.brarofen.chat;

import android.content.Context;

import com.brarofen.udid.UDIDUtil;

public class ChatConfigBuilder {

  String userName;
  String deviceId;
  String password;

  ChatConfigBuilder(Context context) {
    deviceId = UDIDUtil.getUDID(context);
    password = "PASSWORD_PLACEHOLDER";
  }

  public ChatConfigBuilder setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  public ChatConfig build() {
    return new ChatConfig(this);
  }
}
