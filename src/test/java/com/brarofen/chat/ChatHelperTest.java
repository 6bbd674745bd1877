package com.brarofen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.ui.ChatActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// LauncherLiteApp doesn't build yet: a plain Application, with the chat set up as it sets it up.
@Config(application = Application.class)
public class ChatHelperTest {

  @Test
  public void feedbackButtonOpensChatWithFeedbackUser() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ChatHelper.openFeedbackChat(activity, "");

    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("launcherlite-service", intent.getStringExtra("userName"));
    assertEquals("", intent.getStringExtra("feedbackMsg"));
  }

  @Test
  public void login2CreatesAccountOnceAndLogsIn() throws InterruptedException {
    initChat();
    assertEquals(0, login2());
    assertTrue(EMChat.getInstance().isLoggedIn());

    // Fresh again, with the account on the server: "already exists" lets the login go on.
    EMChatManager.getInstance().logout();
    assertEquals(0, login2());
    assertTrue(EMChat.getInstance().isLoggedIn());
  }

  @Test
  public void failedLoginReachesOnError() throws InterruptedException {
    ChatConfig config = initChat();
    assertEquals(0, login2());
    EMChatManager.getInstance().logout();
    String password = config.password;
    config.password = "wrong";
    try {
      assertNotEquals(0, login2());
    } finally {
      config.password = password;
    }
  }

  /**
   * As LauncherLiteApp.onCreate does (only the first call in the process counts), logged out.
   */
  private static ChatConfig initChat() {
    Application app = RuntimeEnvironment.getApplication();
    ChatHelper.getInstance().init2(app,
        ChatConfig.newBuilder(app).setUserName("launcherlite-service").build());
    EMChatManager.getInstance().logout();
    return ChatHelper.getInstance().getConfig();
  }

  /**
   * Runs login2 to its one outcome: 0 on success, else the error code.
   */
  private static int login2() throws InterruptedException {
    Outcome outcome = new Outcome();
    ChatHelper.getInstance().login2(outcome);
    long deadline = System.currentTimeMillis() + 5000;
    // Steps come back through the main looper, which this test thread runs.
    while (outcome.done.getCount() > 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      outcome.done.await(10, TimeUnit.MILLISECONDS);
    }
    assertEquals(0, outcome.done.getCount());
    return outcome.code;
  }

  private static class Outcome implements EMCallBack {

    final CountDownLatch done = new CountDownLatch(1);
    volatile int code;

    @Override
    public void onSuccess() {
      done.countDown();
    }

    @Override
    public void onError(int code, String message) {
      this.code = code;
      done.countDown();
    }

    @Override
    public void onProgress(int progress, String status) {}
  }
}
