/*
 * Builds the full-screen player from a layout and reads the item handed over through the
 * ObjectRegistry to show its provider's name. It then sets the video URL and either starts or
 * resumes playback, depending on whether the screen is new.
 */
package com.brarofen.nirvana.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.view.video2.FullMediaController;
import com.brarofen.nirvana.view.video2.VideoPlayView;

/**
 * Plays a card's video full screen (nirvana://video). The extras give the video's url and, by its
 * id in the ObjectRegistry, the item it belongs to, whose provider the screen names.
 */
public class VideoPlayActivity extends Activity {

  /**
   * What the screen needs of the item: the item itself, handed over through the ObjectRegistry.
   */
  public static Object buildPlayModel(BaseItem item) {
    // No copy or subset is made; onCreate expects a TreeItem here to show the provider.
    return item;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    VideoPlayView videoView = (VideoPlayView) LayoutInflater.from(this)
        .inflate(R.layout.nirvana_video_full_screen, null);
    setContentView(videoView);
    // A missing extras bundle becomes an empty one, so the lookups below see no entries instead of
    // null.
    Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    Object model = Nirvana.getService(ObjectRegistry.class).takeFromBundle(extras);
    // The provider line is filled only when every link from item to provider name exists;
    // otherwise the text stays as inflated.
    if (model instanceof TreeItem && ((TreeItem) model).getFeedInfo() != null
        && ((TreeItem) model).getFeedInfo().getProvider() != null) {
      ((TextView) videoView.findViewById(R.id.provider))
          .setText(((TreeItem) model).getFeedInfo().getProvider().getName());
    }
    new FullMediaController(videoView);
    // Without a videoUrl extra, the URL set is null.
    videoView.setUrl(extras.getString("videoUrl"));
    // Opened from a playing card, the video goes on here. Recreated (e.g. turned), it goes on
    // only if it was playing when the old screen's player was suspended.
    if (savedInstanceState == null) {
      videoView.play();
    } else {
      videoView.autoPlay();
    }
  }
}
