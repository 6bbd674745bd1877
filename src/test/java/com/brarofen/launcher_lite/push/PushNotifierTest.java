/*
 * Sends hand-made push intents through PushManager.onMessage and checks the one activity each of
 * them starts, read from Robolectric's record of started activities. message builds the intent
 * from an action, an optional data URI and the push2_id extra. push delivers it, checks the launch
 * source extras and the new-task flag, and checks that nothing else started; each test then checks
 * the target screen.
 */
package com.brarofen.launcher_lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.brarofen.launcher_lite.activity.ExploreActivity;
import com.brarofen.launcher_lite.activity.SettingsActivity;
import com.brarofen.launcher_lite.campaign.CampaignActivity;
import com.brarofen.push2.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped push message, handed to the push library for the type the app registers, opens the
 * screen its action names, or the explore page when that can't be opened.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Only intents some activity of the app answers start, as on a device.
    shadowOf(app).checkActivities(true);
  }

  @Test
  public void pageMessageOpensCampaignWithItsUrl() {
    // The message's data URI becomes CampaignActivity's "url" extra, and a non-null serializable
    // "config" comes with it.
    Intent started = push(message("phoenix.intent.action.NAVIGATE_TO_PAGE",
        "http://portal.example/sale"));
    assertEquals(CampaignActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("http://portal.example/sale", started.getStringExtra("url"));
    assertNotNull(started.getSerializableExtra("config"));
  }

  @Test
  public void activityMessageStartsItsParsedIntentElseExplore() {
    Intent message = message("phoenix.intent.action.NAVIGATE_TO_ACTIVITY", null);
    // The "intent" extra is an Intent.toUri(0) string that the handler parses back; the same
    // message is reused below with this extra overwritten.
    message.putExtra("intent", new Intent(app, SettingsActivity.class).toUri(0));
    assertEquals(SettingsActivity.class.getName(), push(message).getComponent().getClassName());

    // The component names a class the app doesn't have, so with checkActivities on it can't start
    // and the explore page opens instead.
    message.putExtra("intent", "#Intent;component=" + app.getPackageName() + "/.Missing;end");
    assertExplore(push(message));
  }

  @Test
  public void linkMessageViewsItsLinkElseExplore() {
    Intent started = push(message("intent.action.OPEN_RIPPLE_SCHEME", "launcherlite://settings"));
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("launcherlite://settings", started.getDataString());

    // No activity answers the "unknown" scheme, so the explore page opens.
    assertExplore(push(message("intent.action.OPEN_RIPPLE_SCHEME", "unknown://page")));
  }

  @Test
  public void otherMessageOpensExplore() {
    assertExplore(push(message("phoenix.intent.action.OTHER", null)));
  }

  private static Intent message(String action, String data) {
    Intent message = new Intent(action);
    // A null data leaves the intent without a data URI, as the activity and other messages are
    // sent.
    if (data != null) {
      message.setData(Uri.parse(data));
    }
    // "push-7" is what push() expects back as the launch_keyword extra.
    return message.putExtra("push2_id", "push-7");
  }

  /**
   * Hands the message on as the push library does and returns the one screen it opened, which
   * carries the launch source.
   */
  private Intent push(Intent message) {
    // onMessage must return true, meaning the message was taken.
    assertTrue(PushManager.getInstance().onMessage(1, message));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("notification_push", started.getStringExtra("launch_from"));
    assertEquals("push-7", started.getStringExtra("launch_keyword"));
    // The start comes from the application context, not an activity, and Android needs
    // FLAG_ACTIVITY_NEW_TASK for that.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // A second read must be empty, so exactly one screen was started per message.
    assertNull(shadowOf(app).getNextStartedActivity());
    return started;
  }

  private static void assertExplore(Intent started) {
    assertEquals(ExploreActivity.class.getName(), started.getComponent().getClassName());
  }
}
