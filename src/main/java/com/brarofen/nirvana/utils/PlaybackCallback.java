/*
 * Implemented by player views; ReceiverMonitor calls onAudioBecomingNoisy on each registered view
 * when its broadcast arrives.
 */
package com.brarofen.nirvana.utils;

/**
 * A player view told by ReceiverMonitor of system events that concern its playback.
 */
public interface PlaybackCallback {

  /**
   * Playback has to stop, e.g. because the headphones were unplugged.
   */
  void onAudioBecomingNoisy();

  void onMuteChanged(boolean mute);
}
