/*
 * Runs the app from its launcher entry, or from a link given as a system property, under
 * Robolectric. It follows each started intent to the next activity until none is pending, keeping
 * the last activity that did not finish as the screen shown. Each activity is settled by pumping
 * the main looper until its visible view tree stops changing. When the chain ends and an account
 * source was given, the account screens are opened once from the shown activity and followed the
 * same way. Finally the shown activity's tree is printed and its decor view is drawn into a PNG.
 */
package com.brarofen.launcher_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.account.AccountParams;
import com.brarofen.account.manager.AccountManager;
import com.brarofen.server.AccountServer;
import com.brarofen.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a person does, through the manifest's application (LauncherLiteApp) and
 * launcher activity, with the content and account stand-ins as the servers: follows the
 * activities each one starts, waits for the network, prints the visible view tree with its texts
 * and saves target/screenshot.png. -Dlaunch.uri=launcherlite://... starts from that link instead;
 * -Dlaunch.account=<source> then opens the account screens from the screen shown, through
 * AccountManager.getInstance().open(activity, new AccountParams(source)).
 * Not a test (no Test suffix); run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    // Both servers start before any activity runs, so the first requests find them.
    String server = ContentServer.start();
    AccountServer.start();
    System.out.println("== content and account stand-ins at " + server);
    String account = System.getProperty("launch.account");
    Application app = RuntimeEnvironment.getApplication();
    String uri = System.getProperty("launch.uri");
    // An empty launch.uri counts as unset, so -Dlaunch.uri= with no value keeps the launcher
    // entry.
    Intent intent = uri == null || uri.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    System.out.println("== application " + app.getClass().getName());

    Activity shown = null;
    // Each pass consumes one started intent; the chain ends when an activity starts nothing more.
    while (intent != null) {
      Class<? extends Activity> cls = activityFor(app, intent);
      System.out.println("== start " + intent + " -> " + cls.getName());
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      settle(activity);
      // A finishing activity only forwarded, like dispatch, so it never becomes the shown one.
      if (!activity.isFinishing()) {
        shown = activity;
      }
      intent = shadowOf(app).getNextStartedActivity();
      // Runs only once the chain has run out; account is then cleared, so the next time the chain
      // runs out the loop ends.
      if (intent == null && account != null && !account.isEmpty() && shown != null) {
        System.out.println("== AccountManager.getInstance().open(activity, new AccountParams(\""
            + account + "\"))");
        AccountManager.getInstance().open(shown, new AccountParams(account));
        account = null;
        intent = shadowOf(app).getNextStartedActivity();
      }
    }
    // Every activity finished, so there is no decor view to print or draw.
    if (shown == null) {
      System.out.println("== no activity is left on screen");
      return;
    }

    View root = shown.getWindow().getDecorView();
    System.out.println("== shown: " + shown.getClass().getName());
    System.out.print(tree(root, ""));
    // The bitmap takes the decor view's laid-out size, which follows from the 360x640 dp xhdpi
    // screen in the config; native graphics mode makes draw produce real pixels.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File png = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> "
        + png.getAbsolutePath());
  }

  /** The activity the intent names, or the one the manifest's filters pick for it. */
  private static Class<? extends Activity> activityFor(Application app, Intent intent)
      throws ClassNotFoundException {
    String name;
    if (intent.getComponent() != null) {
      name = intent.getComponent().getClassName();
    } else {
      ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
      // resolveActivity returns null when no filter matches, and that case is reported together
      // with the intent.
      if (info == null) {
        throw new IllegalStateException("no activity of the manifest takes " + intent);
      }
      name = info.activityInfo.name;
    }
    // asSubclass throws ClassCastException if the named class is not an Activity.
    return Class.forName(name).asSubclass(Activity.class);
  }

  /**
   * Runs the main looper, where Volley delivers, until the screen stops changing for a second
   * (at most 15 seconds).
   */
  private static void settle(Activity activity) throws InterruptedException {
    String last = null;
    long stableSince = System.currentTimeMillis();
    // 15000 ms caps the wait for a screen that never stops changing.
    long end = stableSince + 15000;
    while (System.currentTimeMillis() < end) {
      Thread.sleep(50);
      // The sleep gives background network threads time to finish; idleFor then runs their replies
      // and 100 ms worth of delayed posts.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      String now = tree(activity.getWindow().getDecorView(), "");
      // The printed tree serves as the fingerprint, so any change of text, visibility, position or
      // size restarts the one-second window.
      if (!now.equals(last)) {
        last = now;
        stableSince = System.currentTimeMillis();
      } else if (System.currentTimeMillis() - stableSince > 1000) {
        return;
      }
    }
  }

  private static String tree(View v, String indent) {
    // Hidden views and their subtrees are skipped, so both the printout and the settle fingerprint
    // cover only what is visible.
    if (!v.isShown()) {
      return "";
    }
    // View.NO_ID is -1, so views without an id print no name.
    String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    StringBuilder out = new StringBuilder(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]\n");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        out.append(tree(g.getChildAt(i), indent + "  "));
      }
    }
    return out.toString();
  }
}
