/*
 * Opens each detail page from the link NirvanaActions builds, resolving the activity as the system
 * would, and checks the text it shows once the content server's answers arrive. Loads are
 * asynchronous, so idleUntilShown alternates short sleeps with advancing the main looper until the
 * text appears, and texts collects only visible TextViews in tree order. The article tests check
 * where the pager starts and that a right swipe closes it; the group tests check the header, app
 * row, share and app list, and a retry after a failing host. A tall screen is configured so
 * RecyclerView lays out enough cards for card() to find them.
 */
package com.brarofen.launcher_lite.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.AppStartTest;
import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.launcher_lite.processor.TypeSwitchProcessor;
import com.brarofen.launcher_lite.share.ShareActivity;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.snackbar.SnackbarView;
import com.brarofen.server.ContentServer;
import com.brarofen.server.LocalServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The detail pages, each opened by its launcherlite:// link as the app builds it, showing what
 * the content stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that a whole feed page is laid out.
@Config(qualifiers = "w360dp-h2000dp")
public class DetailPagesTest {

  @Before
  public void startServer() throws Exception {
    // Started before every test, which also restores normal answers after a test registered a
    // failing host.
    ContentServer.start();
  }

  /** Starts the activity the intent resolves to, as the system would. */
  public static FragmentActivity open(Intent intent) throws Exception {
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(intent, 0);
    // A link no manifest filter accepts fails here with the intent in the message.
    assertNotNull("no activity for " + intent, info);
    @SuppressWarnings("unchecked")
    Class<? extends FragmentActivity> activity =
        (Class<? extends FragmentActivity>) Class.forName(info.activityInfo.name);
    // setup takes the activity to resumed, which is when its fragment begins loading.
    return Robolectric.buildActivity(activity, intent).setup().get();
  }

  public static FragmentActivity open(Action action) throws Exception {
    // Converts an Action exactly as the app does before opening it.
    return open(NirvanaActions.parseIntent(action));
  }

  /** The activity the given one started last, started in its turn. */
  public static FragmentActivity openStarted(FragmentActivity from) throws Exception {
    // getNextStartedActivity removes the intent it returns, so each call reads the next one.
    Intent started = shadowOf(from).getNextStartedActivity();
    assertNotNull(started);
    return open(started);
  }

  public static Fragment content(FragmentActivity activity) {
    // Pages place their fragment in android.R.id.content; null if nothing is there.
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  /** Runs the main looper, where Volley delivers, until the view shows the text. */
  public static void idleUntilShown(View view, String text) throws InterruptedException {
    // At most 500 rounds of a 10 ms sleep plus 20 ms of looper time each.
    for (int i = 0; i < 500 && !texts(view).contains(text); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    // On failure the message lists every visible text found.
    assertTrue(text + " not in " + texts(view), texts(view).contains(text));
  }

  /** The texts of the visible TextViews under view, in order. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<String>();
    // Both INVISIBLE and GONE subtrees are skipped, and null gives an empty list.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return texts;
    }
    // Checked before ViewGroup, so a TextView's own text is taken and no deeper search happens.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  /** The first card of the list whose texts hold text. */
  public static View card(NirvanaListFragment<?> list, String text) {
    // Only cards RecyclerView has laid out as children are searched, which is why the screen is
    // tall.
    for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
      if (texts(list.recyclerView.getChildAt(i)).contains(text)) {
        return list.recyclerView.getChildAt(i);
      }
    }
    throw new AssertionError(text + " not in " + texts(list.recyclerView));
  }

  @Test
  public void appPageShowsTheAppAndItsFeedTabs() throws Exception {
    FragmentActivity activity =
        open(NirvanaActions.appDetail("com.example.news", "Daily Brief", true).build());
    AppDetailFragment page = (AppDetailFragment) content(activity);
    idleUntilShown(page.header, "Daily Brief");

    assertTrue(texts(page.header).contains("The day's news in five minutes"));
    // Exact order of the tabs, from the strip's visible texts.
    assertEquals(Arrays.asList("All", "Headlines", "Technology"), texts(page.tabStrip));
    NirvanaListFragment<?> all = (NirvanaListFragment<?>) page.pagerAdapter.getFragment(0);
    idleUntilShown(all.recyclerView, "Phones get a week of battery");

    Menu menu = ((Toolbar) activity.findViewById(R.id.nirvana_toolbar)).getMenu();
    assertTrue(menu.findItem(R.id.action_install).isVisible());
    // The listener is called directly, without going through the toolbar's click handling.
    page.getMenuItemListener().onMenuItemClick(menu.findItem(R.id.action_discover));
    assertEquals("launcherlite://explore", shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void articlePagerPagesThroughTheListItCameFromAndClosesBySwipingBack()
      throws Exception {
    FragmentActivity app =
        open(NirvanaActions.appDetail("com.example.news", "Daily Brief", true).build());
    AppDetailFragment page = (AppDetailFragment) content(app);
    idleUntilShown(page.header, "Daily Brief");
    NirvanaListFragment<?> all = (NirvanaListFragment<?>) page.pagerAdapter.getFragment(0);
    idleUntilShown(all.recyclerView, "Phones get a week of battery");

    // Counted before the click so the article's own loading can be shown to add no card_show
    // events.
    int cardsShown = AppStartTest.logged("card_show").size();
    card(all, "Phones get a week of battery").performClick();
    FragmentActivity article = openStarted(app);
    ArticleDetailPagerFragment pager = (ArticleDetailPagerFragment) content(article);
    View viewPager = pager.getView().findViewById(R.id.view_pager);
    // The pager holds the list's three articles and opens at index 1, where the clicked article
    // sits among them.
    assertEquals(3, ((android.support.v4.view.ViewPager) viewPager).getAdapter().getCount());
    assertEquals(1, ((android.support.v4.view.ViewPager) viewPager).getCurrentItem());
    idleUntilShown(pager.self().getView(),
        "Engineers showed a battery that lasts a week in a normal phone.");
    // The article's list logs no card shown.
    assertEquals(cardsShown, AppStartTest.logged("card_show").size());

    // A drag from the left edge must finish the article activity.
    swipeRight(pager.swipeContainer);
    assertTrue(article.isFinishing());
  }

  @Test
  public void articlePagerOpenedFromAGroupStartsAtTheGroupsFirstArticle() throws Exception {
    // A group of two articles, 1001 and 1003; the pager must open at the first of these, not at
    // the group's place in the search list.
    Entity daily = new Entity.Builder(ListProcessorsTest.app("com.example.news", "News"))
        .template_type(TemplateType.TYPE_21).sub_entity(Arrays.asList(
            feed(1001, "City opens its first night market"), feed(1003, "Rail line reopens")))
        .build();
    // A search result page: the app group at index 1, its articles opening the pager.
    CardContext results = new CardContext();
    // Torch at index 0 and the group at index 1, both converted by TypeSwitchProcessor.
    results.setPage(new ModelListPage<LLModel>("search", ListProcessorsTest.models(
        ListProcessorsTest.entity(TemplateType.TYPE_0, "Torch").build(), daily),
        new TypeSwitchProcessor()));
    LLModel group = (LLModel) results.getPage().getItem(1);
    // Opens the first article's cover, passing the page context and position 1 of the group.
    Nirvana.getService(LauncherActionHandler.class).openItem(RuntimeEnvironment.getApplication(),
        group.getSubModels().get(0).getCover(), results, 1);
    FragmentActivity article = open(
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    ArticleDetailPagerFragment pager = (ArticleDetailPagerFragment) content(article);
    // Index 0 shows the pager counts from the group's own articles.
    assertEquals(0, ((android.support.v4.view.ViewPager) pager.getView()
        .findViewById(R.id.view_pager)).getCurrentItem());
    idleUntilShown(pager.self().getView(), "The new night market opened on Friday with forty stalls.");
  }

  static Entity feed(long id, String title) {
    // detail_path and url both point at the feed detail endpoint for the same id.
    return ListProcessorsTest.entity(TemplateType.TYPE_51, title).id(id)
        .detail_path("/api/v1/launcherlite/feed/detail.proto?id=" + id)
        .url("/api/v1/launcherlite/feed/detail.proto?id=" + id).build();
  }

  /** Drags the view from its left edge to two thirds of its width and lets go. */
  static void swipeRight(View view) {
    long time = SystemClock.uptimeMillis();
    // The drag runs along the view's vertical middle.
    float y = view.getHeight() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
    // Moves in 50 px steps from 60 to two thirds of the width; all events share one timestamp.
    for (int x = 60; x <= view.getWidth() * 2 / 3; x += 50) {
      view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP,
        view.getWidth() * 2 / 3, y, 0));
    // A second of looper time lets the release settle and the finish go through.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void categoryListShowsTheCategorysAppsWithTheirTaglines() throws Exception {
    // The category's relative action url is what the list loads.
    FragmentActivity activity = open(NirvanaActions.categoryDetail(category(1, "Tools")).build());
    NirvanaListFragment<?> list = (NirvanaListFragment<?>) content(activity);
    idleUntilShown(list.recyclerView, "Quick Notes");

    assertTrue(texts(list.recyclerView).contains("Jot it down in a second"));
    assertTrue(texts(activity.findViewById(R.id.nirvana_toolbar)).contains("Tools"));
  }

  /** A category as the explore tabs get it: its action's url is its list, relative. */
  static com.brarofen.launcher_lite.model.LLModel category(int id, String title) {
    return new com.brarofen.launcher_lite.model.LLModel(new com.brarofen.api.proto.Entity.Builder()
        .id((long) id).title(title).action(new com.brarofen.api.proto.Entity.Action.Builder()
            .url("/api/v1/launcherlite/category/detail.proto?id=" + id).build()).build());
  }

  @Test
  public void groupPageShowsTheGroupAndItsAppsFeedsAndOpensItsAppList() throws Exception {
    FragmentActivity activity = open(NirvanaActions.groupDetail(11, -1).build());
    MixUpDetailFragment group = (MixUpDetailFragment) content(activity);
    idleUntilShown(group.recyclerView, "A warm and dry weekend ahead");

    assertTrue(texts(group.headerLayout).contains("Morning start"));
    // The app row must hold one child per app of the group, three here.
    assertEquals(3, ((ViewGroup) group.getView().findViewById(R.id.apps_container))
        .getChildCount());
    assertTrue(texts(group.recyclerView).contains("City opens its first night market"));

    group.getView().findViewById(R.id.share).performClick();
    assertEquals(ShareActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // Clicking the app row opens a list of the group's apps in a new activity.
    group.appsLayout.performClick();
    NirvanaListFragment<?> apps = (NirvanaListFragment<?>) content(openStarted(activity));
    idleUntilShown(apps.recyclerView, "Sky Cast");
    assertTrue(texts(apps.recyclerView).containsAll(Arrays.asList("Hourly forecasts for your street",
        "The day's news in five minutes", "Count steps, not calories")));
  }

  /** A content host that answers every call with a server error. */
  public static class FailingHost implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
      // A length of -1 sends no body, so the client sees only the 500 status before the exchange
      // closes.
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    }
  }

  @Test
  public void groupPageOffersARetryWhenTheGroupCannotBeLoaded() throws Exception {
    // Every request to that host now fails, so the group cannot load.
    LocalServer.register("api.example", new FailingHost());
    // Group 12, whose header text differs from group 11's, so the check after the retry cannot
    // pass on group 11's content.
    FragmentActivity activity = open(NirvanaActions.groupDetail(12, -1).build());
    MixUpDetailFragment group = (MixUpDetailFragment) content(activity);
    // Waits, as idleUntilShown does, until the failure shows a snackbar.
    for (int i = 0; i < 500 && SnackbarView.findSnackbar(group.rootView) == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    SnackbarView snackbar = SnackbarView.findSnackbar(group.rootView);
    assertNotNull(snackbar);

    // Normal answers come back before the retry, so the snackbar's action must reload and show the
    // header.
    ContentServer.start();
    snackbar.getActionView().performClick();
    idleUntilShown(group.headerLayout, "Kitchen radio");
  }
}
