// Stand-in for the Easemob IM SDK (com.easemob): the SDK's global switches and login state.
package com.easemob.chat;

public class EMChat {

  private static final EMChat instance = new EMChat();

  public static EMChat getInstance() {
    return instance;
  }

  /**
   * The stand-in writes no log, so there is nothing for the flag to turn on.
   */
  public void setDebugMode(boolean debugMode) {}

  public boolean isLoggedIn() {
    return EMChatManager.getInstance().currentUser != null;
  }
}
