/*
 * Singleton that starts the chat SDK once, builds feedback chat intents and drives login. login
 * either loads conversations at once, when the SDK already reports a login, or runs account
 * creation, server login and conversation loading in turn, each step's callback starting the next.
 * Blocking steps run on ThreadPool, and their results return through handler to the main thread.
 */
package com.brarofen.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.ui.ChatActivity;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.ThreadPool;

/**
 * Process-wide chat entry point. init must run before login, since config and the main-thread
 * handler are set only there.
 */
public class ChatHelper {

  private Handler handler;
  private Context context;
  private ChatConfig config;

  private static ChatHelper instance = null;

  /**
   * Needs handler from init; before init it is null.
   */
  void runOnMainThread(Runnable r) {
    handler.post(r);
  }

  public static synchronized ChatHelper getInstance() {
    if (instance == null) {
      instance = new ChatHelper();
    }
    return instance;
  }

  private boolean initialized;

  /**
   * Only the first call has effect; later calls, even with another config, are ignored.
   */
  public void init(Context mContext, ChatConfig config) {
    if (!initialized) {
      initialized = true;
      EaseUI.getInstance().init(mContext);
      EMChat.getInstance().setDebugMode(GlobalConfig.isDebug());
      this.context = mContext;
      handler = new Handler(Looper.getMainLooper());
      this.config = config;
    }
  }

  public ChatConfig getConfig() {
    return config;
  }

  public static void openFeedbackChat(Context context, String feedbackMsg) {
    context.startActivity(createFeedbackIntent(context, feedbackMsg));
  }

  public static Intent createFeedbackIntent(Context context, String feedbackMsg) {
    Intent intent =
        new Intent(context, ChatActivity.class).putExtra("userName",
            context.getString(R.string.feedback)).putExtra("feedbackMsg", feedbackMsg);
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK
    // then drops whatever the target task held.
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_NO_ANIMATION
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  public void login(EMCallBack callback) {
    // The account name is the device id, not config.userName.
    String userName = config.deviceId;
    String password = config.password;
    // An existing session skips account creation and server login.
    if (EMChat.getInstance().isLoggedIn()) loadConversations(callback);
    else registerAndLogin(userName, password, new RegisterLoginCallback(this,
        userName,
        password,
        callback));
  }

  private void registerAndLogin(String userName, String password, EMCallBack callback) {
    ThreadPool.execute(new CreateAccountTask(this, userName, password, callback));
  }

  static void loginToServer(String userName, String password, EMCallBack callback) {
    EMChatManager.getInstance().login(userName, password, callback);
  }

  final void loadConversations(EMCallBack callback) {
    ThreadPool.execute(new LoadConversationsTask(this, callback));
  }
}
