/*
 * Wires a card's VideoPlayView: bind creates a MediaControllerImpl for the view and sets a
 * PlayClickListener on it, and play hands the tap to that controller.
 */
package com.brarofen.nirvana.view.video2;

import com.brarofen.nirvana.model.BaseItem;

/**
 * Makes a card's video view playable: controls on it, and a tap that plays the video or, while
 * it plays, opens it full screen.
 */
public class VideoPlayController {

  final VideoPlayView view;
  final BaseItem model;
  private MediaControllerImpl controller;

  public VideoPlayController(VideoPlayView view, BaseItem model) {
    this.view = view;
    this.model = model;
  }

  public void bind() {
    // bind must run before play, which uses this controller; each bind replaces it with a new one.
    controller = new MediaControllerImpl(view);
    view.setOnClickListener(new PlayClickListener(this));
  }

  /**
   * Plays at once on Wi-Fi; on a mobile network the user confirms first.
   */
  void play() {
    controller.onPlayClicked();
  }
}
