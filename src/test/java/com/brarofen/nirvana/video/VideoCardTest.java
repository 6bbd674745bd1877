/*
 * Covers the video cards in an app's feed, served by ContentServer and opened through helpers
 * shared with the detail-page tests. Setup starts the server, reports a connected wifi network,
 * and registers both clips with ShadowMediaPlayer under their resolved urls, each 3000 ms long, so
 * players can prepare. Tests find the VideoPlayView whose url equals a clip, tap it, and fire the
 * surface callbacks by hand. They then check the player held by PlayerService, the full-screen
 * intent, that starting one clip pauses the other, and the play mark on article cards.
 */
package com.brarofen.nirvana.video;

import static com.brarofen.launcher_lite.fragment.DetailPagesTest.card;
import static com.brarofen.launcher_lite.fragment.DetailPagesTest.content;
import static com.brarofen.launcher_lite.fragment.DetailPagesTest.idleUntilShown;
import static com.brarofen.launcher_lite.fragment.DetailPagesTest.open;
import static com.brarofen.launcher_lite.fragment.DetailPagesTest.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Video;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.activity.VideoPlayActivity;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.view.video2.PlayerService;
import com.brarofen.nirvana.view.video2.VideoPlayView;
import com.brarofen.server.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;

/**
 * The video cards of an app's feed, as the content stand-in serves them (Pod Shelf's two clips).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole feed is laid out.
@Config(qualifiers = "w360dp-h2000dp")
public class VideoCardTest {

  /**
   * videoCard finds cards by exact equality between these urls and each view's url.
   */
  private static final String CLIP = "http://cdn.example/launcher-lite/clip_blue.mp4";
  private static final String OTHER_CLIP = "http://cdn.example/launcher-lite/clip_green.mp4";

  private Application app;

  @Before
  public void setUp() throws Exception {
    ContentServer.start();
    app = RuntimeEnvironment.getApplication();
    // Reports an active, connected wifi network to the app.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // MediaInfo(3000, 0) gives each clip a 3000 ms duration and no preparation delay, so prepare
    // completes as soon as the looper runs.
    for (String url : Arrays.asList(CLIP, OTHER_CLIP)) {
      // The player asks for the url as the host setting maps it.
      ShadowMediaPlayer.addMediaInfo(
          DataSource.toDataSource(app, Uri.parse(NetworkService.resolveUrl(url))),
          new ShadowMediaPlayer.MediaInfo(3000, 0));
    }
  }

  @Test
  public void videoCardOfAnAppOpenedFromExplorePlaysAndATapWhilePlayingOpensItFullScreen()
      throws Exception {
    // Starts from the explore page, which is opened by its view intent.
    FragmentActivity explore =
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("launcherlite://explore")));
    idleUntilShown(explore.findViewById(android.R.id.content), "News and podcasts");
    // Tapping the category card's header starts the category page. Each openStarted call works on
    // the activity the previous tap came from.
    card(tab(explore), "News and podcasts").findViewById(R.id.header_root).performClick();
    FragmentActivity category = openStarted(explore);
    idleUntilShown(((NirvanaListFragment<?>) content(category)).recyclerView, "Pod Shelf");
    card((NirvanaListFragment<?>) content(category), "Pod Shelf").performClick();
    VideoPlayView videoView = tapToPlay(videoCard(openStarted(category), CLIP));

    // The player is looked up by url in the shared PlayerService. It has to hold this clip and be
    // playing.
    RippleMediaPlayer player = Nirvana.getService(PlayerService.class).getPlayer(CLIP);
    assertTrue(player.hasDataSource(CLIP));
    assertTrue(player.isPlaying());
    assertTrue(videoView.isPlaying());

    // Tapping the card while it plays should start full-screen playback.
    videoView.performClick();

    Intent fullScreen = shadowOf(app).getNextStartedActivity();
    // Resolved through the package manager, so the check holds whether or not the intent names its
    // component.
    assertEquals(VideoPlayActivity.class.getName(),
        app.getPackageManager().resolveActivity(fullScreen, 0).activityInfo.name);
    VideoPlayActivity activity =
        Robolectric.buildActivity(VideoPlayActivity.class, fullScreen).setup().get();
    assertEquals("Pod Shelf", ((TextView) activity.findViewById(R.id.provider)).getText());
    // The full-screen player is the parent of the provider label, and it has to carry on with the
    // same clip.
    VideoPlayView fullView = (VideoPlayView) activity.findViewById(R.id.provider).getParent();
    assertEquals(CLIP, fullView.getUrl());
    assertTrue(fullView.isPlaying());
  }

  @Test
  public void playingAnotherVideoOfTheFeedPausesTheFirst() throws Exception {
    // Opens the app's detail page directly, skipping the explore and category pages.
    FragmentActivity page =
        open(NirvanaActions.appDetail("com.example.podcast", "Pod Shelf", true).build());
    VideoPlayView first = tapToPlay(videoCard(page, CLIP));
    VideoPlayView second = videoCard(page, OTHER_CLIP);
    // The 1027 card takes the clip's length from the server.
    assertEquals("00:03", ((TextView) second.findViewById(R.id.video_duration)).getText());
    // The second clip is started while the first is still playing.
    tapToPlay(second);

    assertTrue(second.isPlaying());
    assertFalse(first.isPlaying());
    // The paused first card shows its mask again.
    assertEquals(View.VISIBLE, first.findViewById(R.id.mask).getVisibility());
  }

  @Test
  public void articleCardShowsThePlayMarkOnlyWhenTheArticleHasAVideo() {
    // Built straight from the factory, with no page around it.
    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(new FrameLayout(app), 137, new CardContext());
    Video video = new Video.Builder().url(CLIP).build();
    card.bind(new EntityModel(new Entity.Builder().title("A clip").videos(Arrays.asList(video))
        .build()));
    assertEquals(View.VISIBLE, card.getView().findViewById(R.id.play).getVisibility());

    // The same presenter is rebound to an item without videos. The mark must be hidden again, not
    // left visible from the previous bind.
    card.bind(new EntityModel(new Entity.Builder().title("An article").build()));
    assertEquals(View.GONE, card.getView().findViewById(R.id.play).getVisibility());
  }

  /** The explore page's first tab. */
  private static NirvanaListFragment<?> tab(FragmentActivity explore) {
    // The pager's first page fragment, which holds the first tab's list.
    return (NirvanaListFragment<?>) ((NirvanaTabFragment<?>) content(explore)).pagerAdapter
        .getFragment(0);
  }

  /** The player of the app page's card that shows the clip, once the first feed tab shows it. */
  private static VideoPlayView videoCard(FragmentActivity page, String url)
      throws InterruptedException {
    // Makes at most 500 rounds. Each round reads the fragments again, because the pager and the
    // feed may not exist yet, then sleeps 10 ms and runs 20 ms of looper work. If no card ever
    // shows, it fails with the url in the message.
    for (int i = 0; i < 500; i++) {
      NirvanaTabFragment<?> tabs = (NirvanaTabFragment<?>) content(page);
      NirvanaListFragment<?> feed = tabs.pagerAdapter == null
          ? null : (NirvanaListFragment<?>) tabs.pagerAdapter.getFragment(0);
      VideoPlayView view = feed == null ? null : findVideo(feed.recyclerView, url);
      if (view != null) {
        return view;
      }
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    throw new AssertionError("no video card of " + url);
  }

  /**
   * Depth-first search that returns the first match in child order, or null if no view in the tree
   * matches.
   */
  private static VideoPlayView findVideo(View view, String url) {
    if (view instanceof VideoPlayView && url.equals(((VideoPlayView) view).getUrl())) {
      return (VideoPlayView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      VideoPlayView found = findVideo(((ViewGroup) view).getChildAt(i), url);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Taps the card's player and gives it the surface it waits for.
   */
  private static VideoPlayView tapToPlay(VideoPlayView videoView) {
    // The idle runs the work the click posted before the card's surface view is looked up.
    videoView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    SurfaceView surface = findSurface(videoView);
    // Robolectric never creates real surfaces, so every registered callback is told by hand that
    // the surface exists.
    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(surface.getHolder());
    }
    return videoView;
  }

  /**
   * Searches only the player's direct children and fails if none is a SurfaceView.
   */
  private static SurfaceView findSurface(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof SurfaceView) {
        return (SurfaceView) child;
      }
    }
    throw new AssertionError("no display view");
  }
}
