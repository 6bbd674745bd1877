/*
 * Runs the list and tab fragments against an in-process HTTP handler, so real requests from the
 * app's network queue get back encoded HttpResponse messages. Each test opens an activity with an
 * "api_url" extra, or adds a fragment to one. It then pumps the main looper through idleUntil
 * until a Counter (shown cards, an error bar, or made tabs) reaches its target. Finally it checks
 * the views, the fragment's state and the exact requests the handler recorded. The handler's
 * request list is the state the test thread and the server share, and tearDown stops the shared
 * request queue after every test.
 */
package com.brarofen.nirvana.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.activity.NirvanaCommonActivity;
import com.brarofen.nirvana.adapter.decoration.BaseItemDecoration;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.snackbar.SnackbarView;
import com.brarofen.nirvana.view.ToolbarViewModel;
import com.brarofen.server.LocalServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Card lists and tabs loaded from a local content server, through the app's response parser.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPagesTest {

  /**
   * First page of the list. Its host is the one registered in setUp, and the second page's
   * next_url and each tab's url are built from it, so every request lands on ContentHandler.
   */
  static final String LIST = "http://pages.example/list.proto";

  /** The content server: a list in two pages, a tab page, and an error for anything else. */
  static class ContentHandler implements HttpHandler {
    /**
     * Synchronized because handle runs on the server's thread while the test reads the list on its
     * own. Entries keep arrival order, so the tests can assert exactly which pages were fetched
     * and that nothing else was.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void handle(HttpExchange exchange) throws IOException {
      String query = exchange.getRequestURI().getQuery();
      // Path and query are joined so that pages differ. For example, "/list.proto" with query
      // "page=2" becomes "/list.proto?page=2", while a request with no query is just the path.
      String request = LocalServer.path(exchange) + (query == null ? "" : "?" + query);
      requests.add(request);
      HttpResponse response = null;
      // Only these three exact strings get a body. A tab url such as "/list.proto?tab=Apps"
      // matches none of them and falls through to the error branch.
      if (request.equals("/list.proto")) {
        // The first page carries next_url, which is what makes the fragment ask for page 2. The
        // second page has none, so after it the page reports no more to load.
        response = new HttpResponse.Builder().entity(Arrays.asList(card("first"), card("second")))
            .next_url(LIST + "?page=2").build();
      } else if (request.equals("/list.proto?page=2")) {
        response = new HttpResponse.Builder().entity(Arrays.asList(card("third"))).build();
      } else if (request.equals("/tabs.proto")) {
        // The tabs page is one entity whose sub-entities are the tabs. The tab fragment builds one
        // tab from each sub-entity of the page's first item.
        Entity tabs = new Entity.Builder().sub_entity(Arrays.asList(tab("Apps"), tab("Games")))
            .build();
        response = new HttpResponse.Builder().entity(Arrays.asList(tabs)).build();
      }
      // Any other request gets status 500 and a plain-text body. This is the failure the error-bar
      // test depends on.
      byte[] body = response == null ? "error".getBytes() : response.toByteArray();
      // The length sent is exactly the body's length, so the client reads the encoded bytes and
      // nothing more.
      exchange.sendResponseHeaders(response == null ? 500 : 200, body.length);
      exchange.getResponseBody().write(body);
      // Closing the exchange completes the response. Without it the client would keep waiting on
      // the connection.
      exchange.close();
    }

    static Entity card(String text) {
      // A text card (TextHolder) in the app's factory.
      return new Entity.Builder().template_type(TemplateType.TYPE_1015).description(text).build();
    }

    /**
     * A tab's title becomes its page title, and its action url becomes that page's api_url. For
     * example, tab("Apps") gives LIST + "?tab=Apps", as the tab test checks.
     */
    static Entity tab(String title) {
      return new Entity.Builder().title(title)
          .action(new Entity.Action.Builder().url(LIST + "?tab=" + title).build()).build();
    }
  }

  /**
   * JUnit makes a new test instance for each test, so every test starts with an empty request
   * list.
   */
  private final ContentHandler server = new ContentHandler();

  @Before
  public void setUp() throws IOException {
    // Registered before any activity exists, so the very first load already reaches this handler.
    LocalServer.register("pages.example", server);
  }

  @After
  public void tearDown() {
    // Stops the app-wide request queue so that requests still pending from one test cannot deliver
    // into the next.
    Nirvana.getService(NetworkService.class).getRequestQueue().stop();
  }

  /**
   * The intent carries the url under "api_url". setup() drives the activity through create, start
   * and resume, so its fragment begins loading at once.
   */
  private static FragmentActivity open(Class<? extends FragmentActivity> activity, String api) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
    intent.putExtra("api_url", api);
    return Robolectric.buildActivity(activity, intent).setup().get();
  }

  /** Runs the main looper, where Volley delivers, until the condition's count is reached. */
  private static void idleUntil(Counter counter, int count) throws InterruptedException {
    // Makes at most 300 rounds, each sleeping 10 ms so network threads can finish and then running
    // 20 ms of main-looper work so deliveries land. It gives up silently after that, leaving the
    // caller's assertions to report the failure.
    for (int i = 0; i < 300 && counter.count() < count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  interface Counter {
    int count();
  }

  /**
   * Counts the cards currently on screen in a list fragment, for idleUntil.
   */
  static class ShownCards implements Counter {
    final NirvanaListFragment<?> fragment;

    ShownCards(NirvanaListFragment<?> fragment) {
      this.fragment = fragment;
    }

    /** Cards only: the loading row has no text. */
    @Override
    public int count() {
      int cards = 0;
      // Reads 0 until the fragment has made its adapter. Only attached child views are counted, so
      // cards scrolled off screen do not count.
      for (int i = 0; fragment.adapter != null && i < fragment.recyclerView.getChildCount(); i++) {
        cards += fragment.recyclerView.getChildAt(i).findViewById(R.id.text) == null ? 0 : 1;
      }
      return cards;
    }
  }

  static class Snackbars implements Counter {
    final NirvanaListFragment<?> fragment;

    Snackbars(NirvanaListFragment<?> fragment) {
      this.fragment = fragment;
    }

    @Override
    public int count() {
      // Reads 0 before the fragment has a root view, as well as when no snackbar is attached.
      return fragment.rootView == null || SnackbarView.findSnackbar(fragment.rootView) == null ? 0 : 1;
    }
  }

  static class Tabs implements Counter {
    final NirvanaTabFragment<?> fragment;

    Tabs(NirvanaTabFragment<?> fragment) {
      this.fragment = fragment;
    }

    @Override
    public int count() {
      // Reads 0 until the pager has actually made its first page fragment, not merely its adapter.
      // Once it has, the count is the number of tabs.
      return fragment.pagerAdapter == null || fragment.pagerAdapter.getFragment(0) == null
          ? 0 : fragment.pagerAdapter.getCount();
    }
  }

  /**
   * The activities place their list fragment in the content frame. The cast fails if that fragment
   * is of another type.
   */
  private static NirvanaListFragment<?> listOf(FragmentActivity activity) {
    return (NirvanaListFragment<?>) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  @Test
  public void listShowsTheFirstPageThenLoadsTheNextThroughNextUrl() throws Exception {
    NirvanaListFragment<?> fragment = listOf(open(NirvanaCommonActivity.class, LIST));
    // Three cards can only be shown after both pages have arrived: two cards from the first page
    // and one from the second.
    idleUntil(new ShownCards(fragment), 3);

    List<String> shown = new ArrayList<String>();
    for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
      TextView text = (TextView) fragment.recyclerView.getChildAt(i).findViewById(R.id.text);
      if (text != null) {
        shown.add(text.getText().toString());
      }
    }
    assertEquals(Arrays.asList("first", "second", "third"), shown);
    // An exact match shows page 2 was fetched exactly once, through next_url, and that nothing
    // else was requested.
    assertEquals(Arrays.asList("/list.proto", "/list.proto?page=2"), server.requests);
    assertFalse(fragment.page.hasMore());
    // After the last page, neither loading more nor the refresh spinner may still be active.
    assertFalse(fragment.swipeRefresh.isRefreshing());
  }

  @Test
  public void listShowsTheErrorBarWhenTheServerFails() throws Exception {
    NirvanaListFragment<?> fragment =
        listOf(open(NirvanaCommonActivity.class, "http://pages.example/missing.proto"));
    // This url matches no branch of the handler, so it gets the 500 response.
    idleUntil(new Snackbars(fragment), 1);

    SnackbarView bar = SnackbarView.findSnackbar(fragment.rootView);
    assertNotNull(bar);
    assertEquals(fragment.getString(R.string.nirvana_load_error), bar.getTipText().toString());
    // A failed first page must leave the adapter with no data items.
    assertEquals(0, fragment.adapter.getDataCount());
    assertFalse(fragment.swipeRefresh.isRefreshing());
  }

  @Test
  public void tabFragmentMakesATabOfEachSubItemOfThePagesFirstItem() throws Exception {
    FragmentActivity activity = open(NirvanaActivity.class, "http://pages.example/tabs.proto");
    // Added without arguments. The tabs it shows come from the tabs.proto url the activity was
    // opened with.
    NirvanaTabFragment<BaseItem> fragment = new NirvanaTabFragment<BaseItem>();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    // Two tabs are expected, one each for "Apps" and "Games".
    idleUntil(new Tabs(fragment), 2);

    assertEquals(2, fragment.pagerAdapter.getCount());
    assertEquals("Apps", fragment.pagerAdapter.getPageTitle(0));
    assertEquals("Games", fragment.pagerAdapter.getPageTitle(1));
    // The tab strip holds one child view per tab.
    assertEquals(2, fragment.tabStrip.getChildCount());
    Fragment first = fragment.pagerAdapter.getFragment(0);
    assertTrue(first instanceof NirvanaListFragment);
    // The first page is a list fragment whose arguments hold the first tab's action url.
    assertEquals(LIST + "?tab=Apps", first.getArguments().getString("api_url"));
  }

  /** A list with a menu and a toolbar that follows the scroll, as the detail pages have. */
  public static class ToolbarListFragment extends NirvanaListFragment<BaseItem>
      implements ToolbarViewModel {
    /**
     * Holds the last offset passed to apply, so the test can see that scroll events reached the
     * model.
     */
    int scrollOffset;

    @Override
    protected int getMenuRes() {
      // The test expects this menu to appear in the toolbar as exactly 2 items, even after the
      // view has been made again.
      return R.menu.toolbar_group_detail;
    }

    // A new decoration for each view, as the explore lists give.
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
      return new BaseItemDecoration(null);
    }

    @Override
    protected ToolbarViewModel createToolbarModel(Toolbar toolbar) {
      // Returning this fragment makes the list report its scroll offsets to apply below.
      return this;
    }

    @Override
    public void apply(ViewGroup toolbarContainer, int scrollOffset) {
      this.scrollOffset = scrollOffset;
    }
  }

  @Test
  public void listViewMadeAgainKeepsOneMenuSpacingAndScrollListener() throws Exception {
    // Opened on LIST so that the added fragment has cards to show.
    FragmentActivity activity = open(NirvanaActivity.class, LIST);
    ToolbarListFragment fragment = new ToolbarListFragment();
    NirvanaListFragment.ViewConfig config = new NirvanaListFragment.ViewConfig();
    // Taller than the screen, so the list scrolls.
    config.firstSpace = 3000;
    Bundle args = new Bundle();
    // The view config travels to the fragment as a serializable argument under "extra_config".
    args.putSerializable("extra_config", config);
    fragment.setArguments(args);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();
    idleUntil(new ShownCards(fragment), 1);
    // Taken after the first view is made, so any decoration added a second time after re-attaching
    // would change the count.
    int decorations = fragment.recyclerView.getItemDecorationCount();

    // As a pager does with a page it leaves and comes back to: the fragment keeps its root view.
    activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
    activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    // Lets the remade view lay out, and lets posted work run, before the scroll.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // A 5 px scroll has to reach apply through the listener on the remade view.
    fragment.recyclerView.scrollBy(0, 5);

    // If the menu were inflated again on re-attach, this count would double.
    assertEquals(2, fragment.toolbar.getMenu().size());
    assertEquals(decorations, fragment.recyclerView.getItemDecorationCount());
    assertEquals(5, fragment.scrollOffset);
  }
}
