// Stand-in for the Easemob IM SDK (com.easemob): the chat service, its accounts and messages kept
// in memory for the life of the process.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

  /**
   * A taken account name; the app's ChatHelper reads this code as "already exists".
   */
  static final int USER_ALREADY_EXISTS = -1015;
  /**
   * The stand-in's own codes for a wrong name or password, and for a call that needs a login.
   */
  static final int INVALID_PASSWORD_USERNAME = -1005;
  static final int NOT_LOGGED_IN = -1003;

  private static final EMChatManager instance = new EMChatManager();

  // The server's side: each user name's password, and every message sent.
  private final Map<String, String> accounts = new HashMap<String, String>();
  private final List<EMMessage> sent = new ArrayList<EMMessage>();
  // This device's side: who is logged in, and their loaded conversations by peer.
  volatile String currentUser;
  private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

  public static EMChatManager getInstance() {
    return instance;
  }

  public synchronized void createAccountOnServer(String userName, String password)
      throws EaseMobException {
    if (accounts.containsKey(userName)) {
      throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists");
    }
    accounts.put(userName, password);
  }

  /**
   * Checks the password on a thread of its own and calls back there, as the SDK does.
   */
  public void login(String userName, String password, EMCallBack callback) {
    new Thread(new LoginRunnable(userName, password, callback)).start();
  }

  synchronized boolean checkLogin(String userName, String password) {
    if (password == null || !password.equals(accounts.get(userName))) return false;
    currentUser = userName;
    conversations.clear();
    return true;
  }

  public synchronized void logout() {
    currentUser = null;
    conversations.clear();
  }

  /**
   * Rebuilds the logged-in user's conversations from the messages on the server.
   */
  public synchronized void loadAllConversations() {
    conversations.clear();
    for (EMMessage message : sent) {
      if (message.from.equals(currentUser)) {
        getConversation(message.to).messages.add(message);
      } else if (message.to.equals(currentUser)) {
        getConversation(message.from).messages.add(message);
      }
    }
  }

  public synchronized EMConversation getConversation(String username) {
    EMConversation conversation = conversations.get(username);
    if (conversation == null) {
      conversation = new EMConversation();
      conversations.put(username, conversation);
    }
    return conversation;
  }

  public synchronized void sendMessage(EMMessage message) throws EaseMobException {
    if (currentUser == null) throw new EaseMobException(NOT_LOGGED_IN, "not logged in");
    message.from = currentUser;
    sent.add(message);
    getConversation(message.to).messages.add(message);
  }

  private class LoginRunnable implements Runnable {

    final String userName;
    final String password;
    final EMCallBack callback;

    LoginRunnable(String userName, String password, EMCallBack callback) {
      this.userName = userName;
      this.password = password;
      this.callback = callback;
    }

    @Override
    public void run() {
      if (checkLogin(userName, password)) {
        callback.onSuccess();
      } else {
        callback.onError(INVALID_PASSWORD_USERNAME, "wrong user name or password");
      }
    }
  }
}
