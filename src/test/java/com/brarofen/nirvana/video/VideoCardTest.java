package com.brarofen.nirvana.video;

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
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Video;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.VideoModule;
import com.brarofen.nirvana.activity.VideoPlayActivity;
import com.brarofen.nirvana.cardholders.SingleVideoMiddleHolder;
import com.brarofen.nirvana.intent.DefaultActionHandler;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.view.video2.PlayerService;
import com.brarofen.nirvana.view.video2.VideoPlayView;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
// A plain Application while LauncherLiteApp doesn't compile; the services go through Nirvana.init.
@Config(application = Application.class)
public class VideoCardTest {

  private static final String URL = "http://video.example/clip.mp4";
  private static final String OTHER_URL = "http://video.example/other.mp4";

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    Nirvana.init(app, new VideoModule().register(new ObjectRegistry())
        .register(new DefaultActionHandler()));
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    for (String url : Arrays.asList(URL, OTHER_URL)) {
      // The player asks for the url as the host setting maps it, when a test has set it.
      ShadowMediaPlayer.addMediaInfo(
          DataSource.toDataSource(app, Uri.parse(NetworkService.resolveUrl(url))),
          new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
  }

  @Test
  public void playButtonPlaysTheVideoAndATapWhilePlayingOpensItFullScreen() {
    VideoPlayView videoView = tapToPlay(new CardContext(), URL);

    RippleMediaPlayer player = Nirvana.getService(PlayerService.class).getPlayer(URL);
    assertTrue(player.hasDataSource(URL));
    assertTrue(player.isPlaying());
    assertTrue(videoView.isPlaying());

    videoView.performClick();

    Intent fullScreen = shadowOf(app).getNextStartedActivity();
    assertEquals(Uri.parse("nirvana://video"), fullScreen.getData());
    assertEquals(VideoPlayActivity.class.getName(),
        app.getPackageManager().resolveActivity(fullScreen, 0).activityInfo.name);
    VideoPlayActivity activity =
        Robolectric.buildActivity(VideoPlayActivity.class, fullScreen).setup().get();
    assertEquals("Provider", ((TextView) activity.findViewById(R.id.provider)).getText());
    assertTrue(((VideoPlayView) activity.findViewById(R.id.provider).getParent()).isPlaying());
  }

  @Test
  public void playingAnotherVideoOfTheListPausesTheFirst() {
    CardContext list = new CardContext();
    list.putExtra(R.id.focus_manager, new ViewFocusManager());
    VideoPlayView first = tapToPlay(list, URL);
    VideoPlayView second = tapToPlay(list, OTHER_URL);

    assertTrue(second.isPlaying());
    assertFalse(first.isPlaying());
    assertEquals(View.VISIBLE, first.findViewById(R.id.mask).getVisibility());
  }

  /**
   * Binds a video card, taps it and gives its player the surface it waits for.
   */
  private VideoPlayView tapToPlay(CardContext list, String url) {
    CardPresenter card = new SingleVideoMiddleHolder(new FrameLayout(app), list);
    card.bind(videoItem(url));
    VideoPlayView videoView = (VideoPlayView) card.getView().getTag(R.id.article_video);
    videoView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    SurfaceView surface = findSurface(videoView);
    for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(surface.getHolder());
    }
    return videoView;
  }

  private static EntityModel videoItem(String url) {
    Video video = new Video.Builder().url(url).duration(60).width(16).height(9).build();
    Entity provider = new Entity.Builder().title("Provider").build();
    return new EntityModel(new Entity.Builder().id(7L).title("A clip").videos(Arrays.asList(video))
        .feed_info(new Entity.FeedInfo.Builder().provider(provider).build()).build());
  }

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
