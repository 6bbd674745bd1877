/*
 * Checks the feedback chat: the settings feedback row must start the chat screen for the fixed
 * service user, and ChatHelper's login must reach exactly one callback outcome. That outcome is
 * success both on a first login and when the account already exists, and an error code when the
 * password is wrong. Login results come back on the main looper, so login() pumps that looper from
 * the test thread while it waits on a latch. initChat() logs out first, so every test starts
 * logged out.
 */
package com.brarofen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarofen.launcher_lite.activity.SettingsActivity;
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

/**
 * The feedback chat, set up by LauncherLiteApp, against the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHelperTest {

  @Test
  public void feedbackButtonOpensChatWithFeedbackUser() {
    Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    activity.findViewById(com.brarofen.launcher_lite.R.id.setting_feedback).performClick();

    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("launcherlite-service", intent.getStringExtra("userName"));
    assertEquals("", intent.getStringExtra("feedbackMsg"));
  }

  @Test
  public void loginCreatesAccountOnceAndLogsIn() throws InterruptedException {
    initChat();
    // A result of 0 means onSuccess ran, because Outcome.code keeps its default of 0 unless
    // onError sets it.
    assertEquals(0, login());
    assertTrue(EMChat.getInstance().isLoggedIn());

    // Fresh again, with the account on the server: "already exists" lets the login go on.
    EMChatManager.getInstance().logout();
    assertEquals(0, login());
    assertTrue(EMChat.getInstance().isLoggedIn());
  }

  @Test
  public void failedLoginReachesOnError() throws InterruptedException {
    ChatConfig config = initChat();
    assertEquals(0, login());
    EMChatManager.getInstance().logout();
    // The wrong password goes into the config object that ChatHelper's singleton hands out, and
    // the finally block puts the old one back so a failing assertion cannot leave it for later
    // tests.
    String password = config.password;
    config.password = "wrong";
    try {
      // Any nonzero code passes; no specific error value is pinned.
      assertNotEquals(0, login());
    } finally {
      config.password = password;
    }
  }

  /**
   * The chat as LauncherLiteApp.onCreate set it up, logged out.
   */
  private static ChatConfig initChat() {
    EMChatManager.getInstance().logout();
    return ChatHelper.getInstance().getConfig();
  }

  /**
   * Runs login to its one outcome: 0 on success, else the error code.
   */
  private static int login() throws InterruptedException {
    Outcome outcome = new Outcome();
    ChatHelper.getInstance().login(outcome);
    // Five seconds bounds the wait, so a callback that never fires fails the assertion below
    // instead of hanging the run.
    long deadline = System.currentTimeMillis() + 5000;
    // Steps come back through the main looper, which this test thread runs.
    while (outcome.done.getCount() > 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // The short await lets a callback from another thread count the latch down between looper
      // passes.
      outcome.done.await(10, TimeUnit.MILLISECONDS);
    }
    // A latch still at 1 means neither onSuccess nor onError ran before the deadline.
    assertEquals(0, outcome.done.getCount());
    return outcome.code;
  }

  private static class Outcome implements EMCallBack {

    final CountDownLatch done = new CountDownLatch(1);
    /**
     * Stays 0 unless onError runs, which is how login() tells success from failure.
     */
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
