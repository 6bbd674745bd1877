/*
 * A lazily created singleton registers itself on the application context for the
 * audio-becoming-noisy broadcast, and addListener puts views into a weakly keyed set. onReceive
 * walks a copy of that set and calls each view's onAudioBecomingNoisy. Views need no removal call:
 * once a view is otherwise unreachable, its entry can vanish from the set.
 */
package com.brarofen.nirvana.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.brarofen.nirvana.Nirvana;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listens, once for the app, to the system broadcasts that concern playback and tells every
 * player view: when the audio is about to come out of the speaker (headphones unplugged),
 * playback stops. Views are held weakly, so a view that is gone drops out.
 */
public class ReceiverMonitor extends BroadcastReceiver {

  /**
   * Created and registered together in getInstance, so the receiver is registered at most once.
   */
  private static ReceiverMonitor instance;

  private final Set<PlaybackCallback> listeners =
      Collections.newSetFromMap(new WeakHashMap<PlaybackCallback, Boolean>());

  /**
   * Synchronized so that two first calls can't both create and register a receiver.
   */
  public static synchronized ReceiverMonitor getInstance() {
    if (instance == null) {
      instance = new ReceiverMonitor();
      Nirvana.getAppContext().registerReceiver(instance,
          new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }
    return instance;
  }

  public void addListener(PlaybackCallback callback) {
    // Adding the same callback twice keeps one entry, so it is told once per broadcast.
    listeners.add(callback);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Iterates a snapshot, so a callback that adds a listener, or an entry cleared meanwhile,
    // doesn't disturb the loop.
    for (PlaybackCallback callback : new ArrayList<PlaybackCallback>(listeners)) {
      callback.onAudioBecomingNoisy();
    }
  }
}
