// Stand-in for the maker's push library (com.brarofen.push2): how the app shows and identifies itself.
package com.brarofen.push2;

/**
 * Notification icons, the device id the push server knows the client by, and the channel.
 */
public class PushConfig {

  public final int smallIcon;
  public final int largeIcon;
  public final String udid;
  public final String channel;

  public PushConfig(int smallIcon, int largeIcon, String udid, String channel) {
    this.smallIcon = smallIcon;
    this.largeIcon = largeIcon;
    this.udid = udid;
    this.channel = channel;
  }
}
