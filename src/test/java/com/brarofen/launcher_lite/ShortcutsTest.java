/*
 * Drives the app's shortcut paths end to end: a card's action button, a share-link suffix read
 * from the APK, and a group's follow button each end in an install-shortcut broadcast, a visible
 * confirmation and rows in ModelDatabase. Models come from the content server through fetch, so
 * setUp must start that server before any test reads from it. The dispatch links are checked
 * separately by feeding them to DispatchActivity and resolving the page it starts. ModelCache
 * saves run on a database thread and report through a ResultListener, which Results records so the
 * test thread can wait for each outcome. The polling helpers all share one pattern: sleep, run the
 * main looper, and read again, for at most 500 rounds.
 */
package com.brarofen.launcher_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.api.proto.HttpResponse;
import com.brarofen.launcher_lite.activity.DispatchActivity;
import com.brarofen.launcher_lite.activity.ExploreActivity;
import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.database.ModelCache;
import com.brarofen.launcher_lite.database.ModelDatabase;
import com.brarofen.launcher_lite.database.ResultListener;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.launcher_lite.suffix.SuffixBuilder;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.server.ContentServer;
import com.squareup.wire.Wire;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home-screen shortcuts for an app or a group, the local database behind them, their links back
 * into the app, and the shortcut an APK's suffix names; through the app's own LauncherLiteApp,
 * with the content stand-in serving the apps, groups and icons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

  /**
   * The tests rely on the entity order in this response: index 0 is the notes app titled "Quick
   * Notes" and index 1 is a different app.
   */
  static final String ALL_APPS = "http://api.example/api/v1/provider/all.proto";
  /**
   * The id 11 reappears as the group id in the dispatch link and in the stored group row.
   */
  static final String GROUP = "http://api.example/api/v1/launcherlite/category/index.proto?id=11";

  private Application app;

  @Before
  public void setUp() throws IOException {
    // Started before anything else, because fetch and the app's own requests both read from this
    // server.
    ContentServer.start();
    app = RuntimeEnvironment.getApplication();
  }

  /** The index-th entity of the content stand-in's answer to url, as the app's model. */
  static LLModel fetch(String url, int index) throws IOException {
    // The url goes through NetworkService.resolveUrl before opening, so the read reaches whatever
    // host that method maps it to rather than the literal address.
    InputStream in = new URL(NetworkService.resolveUrl(url)).openStream();
    try {
      // The whole response is parsed with Wire and only the chosen entity is wrapped; an index
      // past the list makes get throw and fails the test.
      return new LLModel(new Wire().parseFrom(in, HttpResponse.class).entity.get(index));
    } finally {
      // Closing in finally releases the stream even when parsing throws.
      in.close();
    }
  }

  /** Runs the main looper until the app has sent a broadcast, and returns the first. */
  static Intent awaitBroadcast() throws InterruptedException {
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    // At most 500 rounds of 10 ms plus looper time; if nothing is ever sent, sent stays empty and
    // get(0) throws, which fails the test.
    for (int i = 0; i < 500 && sent.isEmpty(); i++) {
      Thread.sleep(10);
      // Idling runs work the app has posted to the main thread in the meantime, which the
      // broadcast may be waiting on.
      shadowOf(Looper.getMainLooper()).idle();
      // The list is read again each round, so the loop does not depend on whether the shadow
      // returns a live list or a copy.
      sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }
    // A last idle runs main-thread work queued with or after the broadcast, so callers that next
    // check a snackbar or toast find it shown.
    shadowOf(Looper.getMainLooper()).idle();
    return sent.get(0);
  }

  /** The launcher's shortcut request: its title, the link it opens, and an icon of launcher size. */
  static void assertShortcut(Intent install, String title, String link) {
    // The action is compared as a literal string, so the request must be the launcher broadcast,
    // not some other shortcut API.
    assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
    assertEquals(title, install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    // getDataString compares the whole URI, so scheme, host and path must all match exactly.
    assertEquals(link, shortcut.getDataString());
    Bitmap icon = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
    ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE);
    // Only the width is checked, against the size ActivityManager reports for large launcher
    // icons; the height is not checked.
    assertEquals(manager.getLauncherLargeIconSize(), icon.getWidth());
  }

  @Test
  public void subscribeCardAddsTheAppToTheHomeScreen() throws Exception {
    LLModel notes = fetch(ALL_APPS, 0);
    // A bare Activity hosts the card, and its content FrameLayout serves as the card's parent, so
    // no app screen is involved.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
    // The test relies on type 33 giving a card that has R.id.action_container and handles a
    // subscribe click.
    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(content, 33, new CardContext());
    content.addView(card.getView());
    card.bind(notes);

    // One click must cause three results, each checked below: the broadcast, the tip under
    // content, and a database row.
    card.getView().findViewById(R.id.action_container).performClick();

    assertShortcut(awaitBroadcast(), "Quick Notes",
        "launcherlite://dispatch/app/com.example.notes");
    // The tip is looked up under content, so the test expects it attached inside the card's parent
    // view.
    TextView snackbar = (TextView) content.findViewById(com.brarofen.nirvana.R.id.tip);
    assertEquals(app.getString(R.string.toast_add_app_success, "Quick Notes"),
        snackbar.getText().toString());
    // Exactly one row must exist, so the click stores the app once.
    List<LLModel> rows = new ModelDatabase(app).queryAll();
    assertEquals(1, rows.size());
    assertEquals("com.example.notes", rows.get(0).getPackageName());
    assertEquals("Quick Notes", rows.get(0).getTitle());
    assertTrue(rows.get(0).followed);
  }

  @Test
  public void shortcutLinksRelaunchTheAppAndGroupPages() {
    // The Action is turned into an Intent the same way the shortcut's link is, then given to
    // DispatchActivity as its launch intent.
    Intent link = NirvanaActions.parseIntent(
        NirvanaActions.dispatchApp("com.example.notes", "Quick Notes").build());
    DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, link).setup().get();
    // DispatchActivity opens the page itself; if it started nothing, page would be null and the
    // next line would throw.
    Intent page = shadowOf(dispatch).getNextStartedActivity();
    assertEquals("launcherlite://app/detail/com.example.notes", page.getDataString());
    assertEquals("Quick Notes", page.getStringExtra("extra_title"));
    assertEquals("shortcut", page.getStringExtra("launch_from"));
    // Resolving against the manifest shows the forwarded link really reaches AppDetailActivity,
    // not just that the URI looks right.
    assertEquals("com.brarofen.launcher_lite.activity.AppDetailActivity",
        app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
    assertTrue(dispatch.isFinishing());

    // For a group, the id in the dispatch path must come through as an int extra; the default -1
    // makes a missing extra fail the check.
    link = NirvanaActions.parseIntent(NirvanaActions.dispatchGroup(11).build());
    dispatch = Robolectric.buildActivity(DispatchActivity.class, link).setup().get();
    page = shadowOf(dispatch).getNextStartedActivity();
    assertEquals("launcherlite://group/detail/server/11", page.getDataString());
    assertEquals(11, page.getIntExtra("extra_group_id", -1));
    assertEquals("com.brarofen.launcher_lite.activity.MixUpDetailActivity",
        app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
  }

  /** The results a ResultListener was given, in order, as "ok" or "error <reason>". */
  static class Results implements ResultListener {
    /**
     * Synchronized because the listener is called on the database thread while the test thread
     * reads the list.
     */
    final List<String> results = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onSuccess() {
      results.add("ok");
    }

    @Override
    public void onError(int reason) {
      results.add("error " + reason);
    }

    /**
     * Index of the next result next() will return; each call moves it on by one, so results are
     * consumed in arrival order.
     */
    int read;

    /** The next result not read yet; it may have arrived on the db thread already. */
    String next() throws InterruptedException {
      // Waits up to about five seconds; if the result never arrives, get throws and the test
      // fails.
      for (int i = 0; i < 500 && results.size() <= read; i++) {
        Thread.sleep(10);
      }
      return results.get(read++);
    }
  }

  @Test
  public void modelCacheUpdatesALoadedRowInsertsANewOneAndRefusesAFollowedApp() throws Exception {
    LLModel notes = fetch(ALL_APPS, 0);
    // A row kept from an earlier run, not followed.
    new ModelDatabase(app).insert(notes);
    // AsyncModelDao runs the saves off the test thread, so each outcome is read back through
    // Results rather than a return value.
    ModelCache cache = new ModelCache(new AsyncModelDao(app));
    Results results = new Results();

    // Worked count: one preloaded row, saving the same app updates it (still 1), saving the second
    // app inserts (2), and the third save of the now-followed app is refused (still 2).
    cache.saveModel(fetch(ALL_APPS, 0), results);
    assertEquals("ok", results.next());
    cache.saveModel(fetch(ALL_APPS, 1), results);
    assertEquals("ok", results.next());
    cache.saveModel(fetch(ALL_APPS, 0), results);
    assertEquals("error 2", results.results.get(2));

    List<LLModel> rows = new ModelDatabase(app).queryAll();
    assertEquals(2, rows.size());
    // The preloaded row was stored unfollowed, so it being followed here shows the first save
    // updated it rather than adding a third row.
    assertTrue(rows.get(0).followed && rows.get(1).followed);
  }

  @Test
  public void firstExploreResumePlacesTheShortcutTheApkSuffixNames() throws Exception {
    // The APK as downloaded through a share link: the suffix the link carries, appended.
    String suffix = SuffixBuilder.buildAppSuffix(fetch(ALL_APPS, 0));
    // The temporary file stands in the place of the installed APK and is removed when the JVM
    // exits.
    File apk = File.createTempFile("launcher_lite", ".apk");
    apk.deleteOnExit();
    FileOutputStream out = new FileOutputStream(apk);
    // ISO-8859-1 maps each character to exactly one byte, so the body and the suffix land in the
    // file byte for byte.
    out.write("PK...central directory".getBytes("ISO-8859-1"));
    // The suffix is built URL-encoded; decoding with ISO-8859-1 turns each percent escape back
    // into one byte before it is appended as the file's tail.
    out.write(URLDecoder.decode(suffix, "ISO-8859-1").getBytes("ISO-8859-1"));
    out.close();
    // Pointing sourceDir at the file makes the app read its own APK path from here.
    app.getApplicationInfo().sourceDir = apk.getPath();

    // setup runs create, start and resume, so this is the first resume, which is when the shortcut
    // is expected.
    Robolectric.buildActivity(ExploreActivity.class).setup();

    assertShortcut(awaitBroadcast(), "Quick Notes",
        "launcherlite://dispatch/app/com.example.notes");
    assertEquals(app.getString(R.string.toast_add_app_success, "Quick Notes"),
        ShadowToast.getTextOfLatestToast());
    assertTrue(LauncherPreferences.getBoolean("bind_suffix"));
  }

  /** Starts the activity a link resolves to, as the system would. */
  static Activity open(Intent link) throws Exception {
    // The link is resolved by the manifest's intent filters; with no match resolveActivity returns
    // null and the lookup throws, and asSubclass throws if the class is not an Activity.
    String name = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(link, 0).activityInfo.name;
    return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), link)
        .setup().get();
  }

  /** The TextView under view that shows text, or null. */
  static TextView find(View view, String text) {
    // Depth-first, in child order, matching the full text exactly, so the first such view wins.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
      return (TextView) view;
    }
    // The instanceof test in the condition lets a leaf view skip the loop and fall through to
    // null.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Runs the main looper, where pages load, until the activity shows text. */
  static TextView awaitText(Activity activity, String text) throws InterruptedException {
    View root = activity.getWindow().getDecorView();
    for (int i = 0; i < 500 && find(root, text) == null; i++) {
      Thread.sleep(10);
      // idleFor also advances the clock by 20 ms, so delayed posts as well as immediate ones run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    // The text itself is the failure message, naming what never appeared.
    assertNotNull(text, find(root, text));
    return find(root, text);
  }

  /** The stored group's package names, once the database has written the expected count. */
  List<String> storedApps(int count) throws InterruptedException {
    // Local id 1 is the same id the local page link uses, groupDetail(-1, 1).
    List<String> tags = new ModelDatabase(app).queryGroup(1).packageNames;
    // Rereads until the count matches; after 500 rounds it returns the last read anyway and leaves
    // the mismatch to the caller's assertion.
    for (int i = 0; i < 500 && tags.size() != count; i++) {
      Thread.sleep(10);
      tags = new ModelDatabase(app).queryGroup(1).packageNames;
    }
    return tags;
  }

  @Test
  @Config(qualifiers = "w360dp-h2000dp")
  public void followedGroupIsStoredAndItsLocalPageFollowsAndUnfollowsItsApps() throws Exception {
    Activity page = open(NirvanaActions.parseIntent(
        NirvanaActions.serverGroupDetail(fetch(GROUP, 0)).build()));
    // One follow click must give the shortcut, a tip on the page, the stored group with its three
    // apps, and three app rows.
    page.findViewById(R.id.follow).performClick();

    assertShortcut(awaitBroadcast(), "Morning start",
        "launcherlite://dispatch/group/server/11");
    assertNotNull(awaitText(page, app.getString(R.string.toast_add_mixup_success,
        "Morning start")));
    assertEquals(3, storedApps(3).size());
    // The stored group keeps the server id 11, while the database reads it under local id 1.
    assertEquals(11, new ModelDatabase(app).queryGroup(1).groupId);
    assertEquals(3, new ModelDatabase(app).queryAll().size());

    // The stored group's own page lists its apps, each followed in it.
    Activity local = open(NirvanaActions.parseIntent(NirvanaActions.groupDetail(-1, 1).build()));
    // The button is found through the title's parent, so title and button must share one row view.
    TextView weather = awaitText(local, "Sky Cast");
    TextView button = (TextView) ((View) weather.getParent()).findViewById(R.id.action_button);
    assertEquals(app.getString(R.string.followed), button.getText().toString());

    // The label changes at once, while the database write is asynchronous, hence the wait in
    // storedApps for two names.
    button.performClick();
    assertEquals(app.getString(R.string.feed), button.getText().toString());
    assertFalse(storedApps(2).contains("com.example.weather"));
    // Following again must restore both the label and the third package name.
    button.performClick();
    assertEquals(app.getString(R.string.followed), button.getText().toString());
    assertTrue(storedApps(3).contains("com.example.weather"));
  }
}
