/*
 * Drives SearchActivity and SearchResultActivity end to end: the app's ActionHandler turns
 * NirvanaActions into intents, and open() builds the activity that the recorded intent resolves
 * to. Rows are read from the RecyclerView of the NirvanaListFragment at android.R.id.content, and
 * history is read from the SearchHistoryManager service. Content loads off the main thread, so
 * helpers loop up to 300 rounds of a 10 ms sleep plus idle() until the expected state shows.
 * ContentServer.start() in setUp must run before each test so that result queries get answers.
 */
package com.brarofen.launcher_lite.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.launcher_lite.search.activity.SearchActivity;
import com.brarofen.launcher_lite.search.activity.SearchResultActivity;
import com.brarofen.launcher_lite.search.manage.SearchConst.SearchType;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.model.NirvanaActionBuilder;
import com.brarofen.server.ContentServer;
import com.easemob.easeui.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search box (launcherlite://search) with its history, and the result page it opens, through
 * the real LauncherLiteApp with the content stand-in as the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  private Application app;

  @Before
  public void setUp() throws Exception {
    ContentServer.start();
    app = RuntimeEnvironment.getApplication();
  }

  @Test
  public void searchStoresTheQueryAndShowsTheMatchingApps() throws Exception {
    // openSearch consumes the search box's start intent, so the next recorded intent is the result
    // page's.
    FragmentActivity search = openSearch();
    input(search).setText("st");
    search.findViewById(R.id.search_submit).performClick();

    // The query is already in history right after the click, before any looper idling.
    assertEquals(Arrays.asList("st"), history());
    FragmentActivity result = open(SearchResultActivity.class);
    // Titles and taglines holding "st", the match's <em> marks stripped ("Sky Ca<em>st</em>").
    assertEquals(Arrays.asList("Sky Cast", "Pod Shelf", "Step Up", "Tune Box"),
        rows(result, "Tune Box"));
    // The result page's own input is filled with the submitted query.
    assertEquals("st", input(result).getText().toString());
    // The search box's history shows the new query.
    assertEquals(Arrays.asList("st", "Clear search history"), rows(search, "st"));
  }

  @Test
  public void historyIsNewestFirstWithoutRepeatsAtMostTenAndClearedThroughItsDialog()
      throws Exception {
    FragmentActivity search = openSearch();
    // After twelve queries there are eleven distinct ones, newest first: c, k, j, ..., b, a. The
    // repeated "c" moves to the front, and the cap of ten drops the oldest, "a".
    for (String query : new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "c"}) {
      input(search).setText(query);
      pressEnter(input(search));
    }
    List<String> rows = rows(search, "Clear search history");
    assertEquals(Arrays.asList("c", "k", "j", "i", "h", "g", "f", "e", "d", "b",
        "Clear search history"), rows);
    // Two queries a line, the clear row across both columns.
    GridLayoutManager.SpanSizeLookup spans =
        ((GridLayoutManager) list(search).recyclerView.getLayoutManager()).getSpanSizeLookup();
    // Queries at positions 0 and 9 take one span each, and the clear row at position 10 takes two.
    assertEquals(1, spans.getSpanSize(0));
    assertEquals(1, spans.getSpanSize(9));
    assertEquals(2, spans.getSpanSize(10));

    row(search, "Clear search history").performClick();
    // Clicking the clear row only opens a confirm dialog; nothing is cleared until its positive
    // button is pressed.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Lets the toast and the list refresh posted by the clear run on the main looper.
    idle();
    assertEquals("Search history cleared", ShadowToast.getTextOfLatestToast());
    assertTrue(history().isEmpty());
    // The adapter holds no data at all afterwards, not even the clear row.
    assertEquals(0, list(search).adapter.getDataCount());
  }

  @Test
  public void aClosedSearchBoxNoLongerReloadsItsHistory() {
    handle(NirvanaActions.search());
    // Built through a controller, not open(), so the test can take the activity down to destroy.
    ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class,
        shadowOf(app).getNextStartedActivity()).setup();
    idle();
    NirvanaListFragment<?> history = list(search.get());
    search.pause().stop().destroy();
    // The query is added after destroy; the closed screen's page must not pick it up.
    Nirvana.getService(SearchHistoryManager.class).addSearch("torch");
    assertTrue(history.page.getItems().isEmpty());
  }

  @Test
  public void emptyQueryDoesNotSearchAndTheClearButtonEmptiesTheField() {
    FragmentActivity search = openSearch();
    View clear = search.findViewById(R.id.close_btn);
    // The clear button is hidden while the field is empty and shows once it has text.
    assertEquals(View.GONE, clear.getVisibility());
    input(search).setText("torch");
    assertEquals(View.VISIBLE, clear.getVisibility());
    clear.performClick();
    assertEquals("", input(search).getText().toString());
    assertEquals(View.GONE, clear.getVisibility());

    // With an empty field, neither the submit button nor the enter key starts an activity or
    // stores history.
    search.findViewById(R.id.search_submit).performClick();
    pressEnter(input(search));
    assertNull(shadowOf(app).getNextStartedActivity());
    assertTrue(history().isEmpty());
  }

  @Test
  public void directHitOpensItsAppAtOnce() throws Exception {
    handle(NirvanaActions.searchResult("Torch"));
    FragmentActivity result = open(SearchResultActivity.class);
    // Waits up to 300 rounds for the result page to finish, which a direct hit on "Torch" makes it
    // do.
    for (int i = 0; i < 300 && !result.isFinishing(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(result.isFinishing());
    // This local shadows the app field, which is why shadowOf takes this.app.
    Intent app = shadowOf(this.app).getNextStartedActivity();
    assertEquals(Uri.parse("launcherlite://app/detail/com.example.torch"), app.getData());
    // The intent carries only a data URI, so resolve() goes through the package manager.
    assertEquals("com.brarofen.launcher_lite.activity.AppDetailActivity", resolve(app));
  }

  @Test
  public void emptyResultShowsTheEmptyViewWhoseButtonOpensTheChat() throws Exception {
    handle(NirvanaActions.searchResult("nothing like it"));
    FragmentActivity result = open(SearchResultActivity.class);
    View button = null;
    // findViewById is repeated each round because the empty view and its button may appear only
    // after the empty result arrives.
    for (int i = 0; i < 300 && (button == null || !button.isShown()); i++) {
      Thread.sleep(10);
      idle();
      button = result.findViewById(R.id.go_to_see);
    }
    assertTrue(button != null && button.isShown());
    // The list holds no data items while the empty view shows.
    assertEquals(0, list(result).adapter.getDataCount());

    button.performClick();
    assertEquals(ChatActivity.class.getName(), resolve(shadowOf(app).getNextStartedActivity()));
  }

  /** Opens the search box as the explore screen does, through the app's action handler. */
  private FragmentActivity openSearch() {
    handle(NirvanaActions.search());
    FragmentActivity search = open(SearchActivity.class);
    // The input has focus as soon as the box opens.
    assertTrue(input(search).hasFocus());
    return search;
  }

  private void handle(NirvanaActionBuilder action) {
    Nirvana.getService(ActionHandler.class).handle(app, action.build());
  }

  /** Builds the activity the next started intent resolves to, which must be the expected one. */
  private FragmentActivity open(Class<? extends FragmentActivity> expected) {
    // Takes the oldest unread started intent, so tests must consume started intents in the order
    // they happened.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(expected.getName(), resolve(intent));
    // setup() runs create through resume, and idle() then lets the work they posted run once.
    FragmentActivity activity = Robolectric.buildActivity(expected, intent).setup().get();
    idle();
    return activity;
  }

  private String resolve(Intent intent) {
    // Explicit intents name their class, and implicit ones are resolved through the package
    // manager; if nothing answers, resolveActivity returns null and the lookup throws a
    // NullPointerException.
    return intent.getComponent() != null ? intent.getComponent().getClassName()
        : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
  }

  private static List<String> history() {
    List<String> queries = new ArrayList<String>();
    for (SearchHistoryManager.SearchHistory.SearchHistoryItem item
        : Nirvana.getService(SearchHistoryManager.class).getSearchHistories(SearchType.ALL)) {
      queries.add(item.query);
    }
    return queries;
  }

  private static EditText input(FragmentActivity activity) {
    return (EditText) activity.findViewById(R.id.search_input);
  }

  /**
   * Both halves of a key press are sent, so a listener that reacts to either one sees it.
   */
  private static void pressEnter(View view) {
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
  }

  private static NirvanaListFragment<?> list(FragmentActivity activity) {
    return (NirvanaListFragment<?>) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  /** The titles of the list's rows, once the expected one shows. */
  private static List<String> rows(FragmentActivity activity, String expected)
      throws InterruptedException {
    List<String> rows = new ArrayList<String>();
    // The list is rebuilt every round, so it returns the last snapshot even if the expected title
    // never shows, and the caller's assertion then fails.
    for (int i = 0; i < 300 && !rows.contains(expected); i++) {
      Thread.sleep(10);
      idle();
      rows.clear();
      NirvanaListFragment<?> list = list(activity);
      // Only attached child views are read, so rows scrolled off screen are not listed.
      for (int j = 0; j < list.recyclerView.getChildCount(); j++) {
        TextView title = (TextView) list.recyclerView.getChildAt(j).findViewById(R.id.title);
        // Rows without a title view are skipped.
        if (title != null) {
          rows.add(title.getText().toString());
        }
      }
    }
    return rows;
  }

  /**
   * Searches only attached child views and fails the test when no row has that exact title.
   */
  private static View row(FragmentActivity activity, String title) {
    NirvanaListFragment<?> list = list(activity);
    for (int j = 0; j < list.recyclerView.getChildCount(); j++) {
      View row = list.recyclerView.getChildAt(j);
      TextView text = (TextView) row.findViewById(R.id.title);
      if (text != null && title.equals(text.getText().toString())) {
        return row;
      }
    }
    throw new AssertionError("no row " + title);
  }

  private static void idle() {
    // Advances the main looper's clock by 20 ms and runs everything that becomes due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
  }
}
