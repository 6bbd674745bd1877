/*
 * Drives the app's first screens under Robolectric, with a local content server started before
 * each test. It covers the dispatch screen choosing the guide or explore, the explore tabs and
 * their cards, the settings rows, and the events the app writes to the device log. Network replies
 * arrive on the main looper, so tests advance it with idle() and poll with 10 ms sleeps until an
 * expected text, toast, snackbar or log line appears. Each of these polls is capped at a few
 * seconds. Helpers gather texts from view trees depth first, resolve the next started activity by
 * component or manifest filter, and filter the log tag by event name.
 */
package com.brarofen.launcher_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.launcher_lite.activity.AppDetailActivity;
import com.brarofen.launcher_lite.activity.DispatchActivity;
import com.brarofen.launcher_lite.activity.ExploreActivity;
import com.brarofen.launcher_lite.activity.GuideActivity;
import com.brarofen.launcher_lite.activity.SettingsActivity;
import com.brarofen.launcher_lite.campaign.CampaignActivity;
import com.brarofen.launcher_lite.fragment.DetailPagesTest;
import com.brarofen.launcher_lite.fragment.ExploreTabHostFragment;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.launcher_lite.share.ShareActivity;
import com.brarofen.launcher_lite.view.LetterChooseLayout;
import com.brarofen.launcher_lite.view.OnLetterSelectedListener;
import com.brarofen.launcher_lite.view.SettingView;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.snackbar.SnackbarView;
import com.brarofen.server.ContentServer;
import com.brarofen.server.LocalServer;
import com.brarofen.server.UpdateServer;
import com.easemob.easeui.ui.ChatActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's first screens, started as a person starts them, through the real LauncherLiteApp with
 * the content stand-in as the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  /**
   * Set in setUp for each test; its shadow records every activity start, which the tests read back
   * in order.
   */
  private Application app;

  @Before
  public void setUp() throws Exception {
    // The retry test also calls ContentServer.start() to bring the content host back after a
    // failing handler, so calling it here gives each test the normal replies.
    ContentServer.start();
    app = RuntimeEnvironment.getApplication();
  }

  @Test
  public void firstLaunchShowsTheGuideWhoseLastPageOpensExplore() {
    Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup() runs dispatch through create, start and resume; it only forwards and finishes, which
    // isFinishing confirms.
    Activity dispatch = Robolectric.buildActivity(DispatchActivity.class, main).setup().get();
    assertTrue(dispatch.isFinishing());
    Intent guideIntent = shadowOf(app).getNextStartedActivity();
    assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

    // The guide is built from the intent dispatch started, so it gets the same extras a real
    // launch passes.
    Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
    TextView button = (TextView) guide.findViewById(R.id.action_button);
    assertEquals("Next", button.getText().toString());
    button.performClick();
    // Runs the work the page change posted to the main looper before the button text is read.
    idle();
    assertEquals("Start", button.getText().toString());
    // Only the last tap stores guide_closed, so skipping the guide on a later launch depends on
    // finishing it, not on seeing it.
    assertFalse(LauncherPreferences.getBoolean("guide_closed"));

    button.performClick();
    assertTrue(LauncherPreferences.getBoolean("guide_closed"));
    assertTrue(guide.isFinishing());
    // started() consumes the next recorded start, so each call checks the next activity in order.
    assertEquals(ExploreActivity.class, started());
  }

  @Test
  public void aLaunchIsLoggedOnceWithItsSource() {
    Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Robolectric.buildActivity(DispatchActivity.class, main).setup();
    ActivityController<GuideActivity> guide =
        Robolectric.buildActivity(GuideActivity.class, shadowOf(app).getNextStartedActivity());
    TextView button = (TextView) guide.setup().get().findViewById(R.id.action_button);
    button.performClick();
    idle();
    button.performClick();
    // The guide opens explore by its link, which is no second launch.
    ActivityController<ExploreActivity> explore =
        Robolectric.buildActivity(ExploreActivity.class, shadowOf(app).getNextStartedActivity());
    explore.setup();
    // Destroying the guide after explore is up checks that tearing down the first screen logs no
    // extra launch.
    guide.pause().stop().destroy();
    // logged() reads every line of the tag since the app started in this test, so the count covers
    // all launches so far.
    List<String> launches = logged("launch");
    assertEquals(launches.toString(), 1, launches.size());
    assertTrue(launches.get(0), launches.get(0).contains("launch_from=welcome")
        && launches.get(0).contains("launch_keyword=new_user_guide"));

    // Back on the home screen, a shortcut launches the app again.
    explore.pause().stop();
    // The shortcut's link goes through NirvanaActions.parseIntent into dispatch, which starts the
    // app's detail screen; the second launch is expected once that screen is set up.
    Robolectric.buildActivity(DispatchActivity.class, NirvanaActions.parseIntent(
        NirvanaActions.dispatchApp("com.example.notes", "Quick Notes").build())).setup();
    Robolectric.buildActivity(AppDetailActivity.class, shadowOf(app).getNextStartedActivity())
        .setup();
    launches = logged("launch");
    assertEquals(launches.toString(), 2, launches.size());
    assertTrue(launches.get(1), launches.get(1).contains("launch_from=shortcut")
        && launches.get(1).contains("launch_keyword=com.example.notes"));
  }

  @Test
  public void eachCardOnTheFirstScreenIsLoggedOnceWithItsPackagesAndAgainAfterAReload()
      throws Exception {
    ExploreTabHostFragment host = openExplore();
    // Waiting for a known card makes sure the first page has bound before any events are counted.
    tabTexts(host, 0, "Quick Notes");
    idle();
    assertTrue(logged("page_show").contains(
        "ANDROID_LAUNCHER_LITE page_show launcherlite://explore/recommend"));
    NirvanaListFragment<?> recommend = (NirvanaListFragment<?>) host.pagerAdapter.getFragment(0);
    List<String> shown = logged("card_show");
    // One card_show is expected per child the list has laid out, so the expected count follows the
    // screen height.
    assertEquals(shown.toString(), recommend.recyclerView.getChildCount(), shown.size());
    String notes = null;
    for (String line : shown) {
      // Keeps the last matching line; the count check above already guards against duplicates.
      notes = line.contains("CardPackage{identity=Quick Notes") ? line : notes;
    }
    assertTrue(shown.toString(), notes.contains("ResourcePackage{identity=com.example.notes"));

    recommend.page.refresh();
    // Polls for up to about three seconds, until the reload has logged as many cards again as the
    // first load did.
    for (int i = 0; i < 300 && logged("card_show").size() < 2 * shown.size(); i++) {
      Thread.sleep(10);
      idle();
    }
    // The reload's events must equal the first load's in content and order, so each card is logged
    // once more with the same packages.
    assertEquals(shown, logged("card_show").subList(shown.size(), logged("card_show").size()));
  }

  @Test
  public void laterLaunchGoesStraightToExplore() {
    LauncherPreferences.putBoolean("guide_closed", true);
    Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Robolectric.buildActivity(DispatchActivity.class, main).setup();
    assertEquals(ExploreActivity.class, started());
  }

  @Test
  public void exploreShowsItsThreeTabsFromTheServer() throws Exception {
    ExploreTabHostFragment host = openExplore();
    // The tab indexes used below are 0 for recommend, 1 for categories and 2 for mix-up.
    assertEquals(3, host.pagerAdapter.getCount());
    assertEquals("热门推荐", host.pagerAdapter.getPageTitle(0));
    // Recommend: each category with its first apps, under the guide header.
    List<String> recommend = tabTexts(host, 0, "Quick Notes");
    assertTrue(recommend.toString(), recommend.contains("Hot picks"));
    assertTrue(recommend.toString(), recommend.contains("Tools"));
    // Tune Box belongs to Tools on the categories tab but lies past the first apps recommend
    // shows, so its absence checks the cut.
    assertFalse(recommend.toString(), recommend.contains("Tune Box"));
    // Categories: every app of each category.
    assertTrue(tabTexts(host, 1, "Tune Box").contains("Tools"));
    // MixUp: the groups, each titled with its apps.
    assertTrue(tabTexts(host, 2, "Morning start").contains("Sky Cast + Daily Brief + Step Up"));
  }

  @Test
  @Config(qualifiers = "w360dp-h2000dp")
  public void categoryFooterShowsTheActionsTextAndOpensTheCategory() throws Exception {
    ExploreTabHostFragment host = openExplore();
    List<String> texts = tabTexts(host, 1, "More");
    // Tools' footer comes after its last app, with the text of the category's action.
    int footer = texts.indexOf("More");
    assertTrue(texts.toString(), footer > texts.indexOf("Tune Box"));

    ViewGroup list = ((NirvanaListFragment<?>) host.pagerAdapter.getFragment(1)).recyclerView;
    View footerCard = null;
    // Stops at the first child whose texts include More.
    for (int i = 0; i < list.getChildCount() && footerCard == null; i++) {
      if (texts(list.getChildAt(i)).contains("More")) {
        footerCard = list.getChildAt(i);
      }
    }
    footerCard.performClick();
    Intent category = shadowOf(app).getNextStartedActivity();
    // Resolving through the package manager makes the check hold whether the intent names a
    // component or relies on a filter; the class is compared by name.
    assertEquals("com.brarofen.launcher_lite.activity.CategoryDetailActivity",
        app.getPackageManager().resolveActivity(category, 0).activityInfo.name);
    assertEquals("Tools", category.getStringExtra("title"));
    assertTrue(category.getStringExtra("api_url"),
        category.getStringExtra("api_url").endsWith("/category/detail.proto?id=1"));
  }

  @Test
  public void exploreSearchFeedbackAndSettingsOpenTheirScreens() throws Exception {
    ExploreTabHostFragment host = openExplore();
    // A click on the search input opens the search screen by its link, which the manifest
    // resolves.
    host.getView().findViewById(R.id.search_input).performClick();
    Intent search = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse("launcherlite://search"), search.getData());
    assertEquals("com.brarofen.launcher_lite.search.activity.SearchActivity",
        app.getPackageManager().resolveActivity(search, 0).activityInfo.name);

    host.getView().findViewById(R.id.feedback_button).performClick();
    assertEquals(ChatActivity.class, started());

    host.getView().findViewById(R.id.setting_button).performClick();
    assertEquals(SettingsActivity.class, started());
  }

  @Test
  public void closedRecommendGuideIsHiddenAndStaysClosed() throws Exception {
    ExploreTabHostFragment host = openExplore();
    tabTexts(host, 0, "Quick Notes");
    NirvanaListFragment<?> recommend = (NirvanaListFragment<?>) host.pagerAdapter.getFragment(0);
    // findViewById returns the first close_button under the list; here that is the guide's, whose
    // Hot picks text must then go.
    recommend.recyclerView.findViewById(R.id.close_button).performClick();
    idle();
    assertTrue(LauncherPreferences.getBoolean("recommend_guide_closed"));
    assertFalse(texts(recommend.recyclerView).contains("Hot picks"));

    // A fresh explore screen reads the stored flag, so the guide stays hidden after a restart.
    assertFalse(tabTexts(openExplore(), 0, "Quick Notes").contains("Hot picks"));
  }

  @Test
  public void recommendGuideShowsOnceAfterSwitchingTabsAndOneCloseHidesIt() throws Exception {
    ExploreTabHostFragment host = openExplore();
    tabTexts(host, 0, "Quick Notes");
    tabTexts(host, 2, "Morning start");
    List<String> recommend = tabTexts(host, 0, "Quick Notes");
    // Coming back to the tab must not add a second guide header, so Hot picks must appear exactly
    // once.
    assertEquals(recommend.toString(), 1, Collections.frequency(recommend, "Hot picks"));

    NirvanaListFragment<?> list = (NirvanaListFragment<?>) host.pagerAdapter.getFragment(0);
    list.recyclerView.findViewById(R.id.close_button).performClick();
    idle();
    assertFalse(texts(list.recyclerView).contains("Hot picks"));
  }

  @Test
  public void aTabThatFailedToLoadShowsItsCardsAfterRetry() throws Exception {
    // With a failing handler on the content host every tab request fails, until
    // ContentServer.start() restores the normal replies.
    LocalServer.register("content.example", new DetailPagesTest.FailingHost());
    ExploreTabHostFragment host = openExplore();
    NirvanaListFragment<?> recommend = (NirvanaListFragment<?>) host.pagerAdapter.getFragment(0);
    // Waits up to about five seconds (500 passes of 10 ms) for the error snackbar.
    for (int i = 0; i < 500 && SnackbarView.findSnackbar(recommend.rootView) == null; i++) {
      Thread.sleep(10);
      idle();
    }
    SnackbarView snackbar = SnackbarView.findSnackbar(recommend.rootView);
    assertNotNull(snackbar);

    ContentServer.start();
    // The snackbar's action retries the load, now against the restored server.
    snackbar.getActionView().performClick();
    tabTexts(host, 0, "Quick Notes");
    View card = recommend.recyclerView.getChildAt(0);
    // isShown only checks visibility flags up the tree, so getGlobalVisibleRect also confirms that
    // part of the card is on screen after the retry.
    assertTrue(card.isShown() && card.getGlobalVisibleRect(new Rect()));
  }

  @Test
  public void settingsShowVersionAndOpenWhatTheirRowsName() throws Exception {
    FragmentActivity settings =
        Robolectric.buildActivity(SettingsActivity.class).setup().get();
    assertTrue(texts(settings.findViewById(android.R.id.content)).contains("Version 1.0"));

    // The update check asks the update server: a newer version, the installed one, none.
    View checkUpdate = settings.findViewById(R.id.setting_check_update);
    // The returned server's setLatest changes what the next update check receives.
    UpdateServer updates = UpdateServer.start();
    // Version 1.1 with code 2 is newer than the installed 1.0; the next call offers 1.0 with code
    // 1, which the app reports as the latest.
    updates.setLatest("launcherlite", "1.1", 2);
    assertEquals("Launcher Lite 1.1 is available", toastAfterTap(checkUpdate));
    updates.setLatest("launcherlite", "1.0", 1);
    assertEquals("Launcher Lite 1.0 is the latest version", toastAfterTap(checkUpdate));
    // Down answers 503 to every request, so the check shows its failure toast.
    LocalServer.register("update.example", new Down());
    assertEquals("Could not check for updates", toastAfterTap(checkUpdate));

    // Runs work left over from the previous tap before the next click, so it cannot land on the
    // next assertion.
    idle();
    settings.findViewById(R.id.setting_privacy_policy).performClick();
    Intent policy = shadowOf(app).getNextStartedActivity();
    assertEquals(CampaignActivity.class.getName(), policy.getComponent().getClassName());
    assertEquals("http://launcher.example/policies/privacy", policy.getStringExtra("url"));

    idle();
    settings.findViewById(R.id.setting_share).performClick();
    Intent share = shadowOf(app).getNextStartedActivity();
    assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    assertEquals(ShareTypeEnum.ShareType.LAUNCHER_LITE, share.getSerializableExtra("share_type"));

    idle();
    settings.findViewById(R.id.setting_feedback).performClick();
    assertEquals(ChatActivity.class, started());
  }

  @Test
  public void aSettingRowMadeInCodeShowsItsTitleAndSubtitle() {
    SettingView row = new SettingView(app);
    row.setTitle("Night mode");
    row.setSubTitle("Darker cards");
    // Title comes before subtitle because texts() walks children in order.
    assertEquals(Arrays.asList("Night mode", "Darker cards"), texts(row));
  }

  @Test
  public void anEmptyLetterChooserTakesATouchWithoutALetter() {
    LetterChooseLayout chooser = new LetterChooseLayout(app);
    // With no letters, no touch point falls on a letter, so the listener must not be called at
    // all.
    chooser.setLetters(Collections.<String>emptyList());
    final List<String> chosen = new ArrayList<String>();
    chooser.setListener(new OnLetterSelectedListener() {
      @Override
      public void onLetterSelected(String letter) {
        chosen.add(letter);
      }
    });
    // A down event at (10, 10) with no meta state; the chooser must take it without throwing.
    chooser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    assertTrue(chosen.isEmpty());
  }

  /** The events of that name the app's LogService wrote to the device log. */
  public static List<String> logged(String event) {
    List<String> lines = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("logv3")) {
      // The prefix ends in a space after the event, so page_show does not also match an event
      // whose name merely starts with page_show; lines keep their log order.
      if (item.msg.startsWith("ANDROID_LAUNCHER_LITE " + event + " ")) {
        lines.add(item.msg);
      }
    }
    return lines;
  }

  /** The activity the next started intent opens, by its component or the manifest's filters. */
  private Class<?> started() {
    // getNextStartedActivity removes and returns the earliest unread start; null means nothing was
    // started.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull(intent);
    // Intents sent by link carry no component, so the manifest's filters pick the activity.
    String name = intent.getComponent() != null ? intent.getComponent().getClassName()
        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // A name that loads no class becomes a test failure that carries the name.
      throw new AssertionError(name);
    }
  }

  private ExploreTabHostFragment openExplore() {
    // Explore is opened by its link, as the guide does, so the same intent filter is exercised.
    Intent explore = new Intent(Intent.ACTION_VIEW, Uri.parse("launcherlite://explore"));
    FragmentActivity activity =
        Robolectric.buildActivity(ExploreActivity.class, explore).setup().get();
    idle();
    // The tab host sits in the activity's content container.
    return (ExploreTabHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  /** Shows the tab and returns its list's texts once the expected one has arrived. */
  private static List<String> tabTexts(ExploreTabHostFragment host, int tab, String expected)
      throws InterruptedException {
    // false switches without the page animation, so the tab is current at once.
    host.viewPager.setCurrentItem(tab, false);
    List<String> texts = new ArrayList<String>();
    for (int i = 0; i < 300 && !texts.contains(expected); i++) {
      Thread.sleep(10);
      idle();
      // The fragment is looked up on every pass because the pager creates it only after the
      // switch.
      NirvanaListFragment<?> list = (NirvanaListFragment<?>) host.pagerAdapter.getFragment(tab);
      // Until the fragment and its list exist, the texts stay empty and the loop keeps waiting.
      texts = list == null || list.recyclerView == null
          ? new ArrayList<String>() : texts(list.recyclerView);
    }
    // After 300 passes the texts gathered are shown in the failure message.
    assertTrue(texts.toString(), texts.contains(expected));
    return texts;
  }

  /** The toast a tap on the row brings, once it has come from the background. */
  private static String toastAfterTap(View row) throws InterruptedException {
    // Clearing earlier toasts makes a null reading mean none has come yet.
    ShadowToast.reset();
    row.performClick();
    for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
      Thread.sleep(10);
      idle();
    }
    // Null if no toast came in time; callers compare the result with an expected text.
    return ShadowToast.getTextOfLatestToast();
  }

  /** A server that is down: every call fails. */
  static class Down implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
      // A length of -1 sends no body, and close ends the exchange, so the client sees the 503 at
      // once.
      exchange.sendResponseHeaders(503, -1);
      exchange.close();
    }
  }

  private static void idle() {
    // Advances the paused main looper by 20 ms of clock time, so delayed posts that fall due also
    // run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<String>();
    // Depth first, in child order; views that are not shown are included too.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }
}
