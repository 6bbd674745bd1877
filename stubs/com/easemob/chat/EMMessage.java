// Stand-in for the Easemob IM SDK (com.easemob): a text message between two users.
package com.easemob.chat;

public class EMMessage {

  String from;
  final String to;
  final String text;

  private EMMessage(String text, String to) {
    this.text = text;
    this.to = to;
  }

  /**
   * The sender is the logged-in user, filled in when the message is sent.
   */
  public static EMMessage createTxtSendMessage(String content, String username) {
    return new EMMessage(content, username);
  }

  /**
   * What a plain message list shows.
   */
  @Override
  public String toString() {
    return from + ": " + text;
  }
}
