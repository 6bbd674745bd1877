// Stand-in for the Easemob IM SDK (com.easemob): the messages with one peer, oldest first.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

  final List<EMMessage> messages = new ArrayList<EMMessage>();

  EMConversation() {}

  public List<EMMessage> getAllMessages() {
    return messages;
  }
}
