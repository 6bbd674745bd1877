package com.brarofen.nirvana.view.video2;

import android.os.Bundle;
import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.VideoPlayActivity;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.log.EventTracker;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

class PlayClickListener extends com.brarofen.nirvana.log.ClickLogListener {

  final VideoPlayController controller;

  PlayClickListener(VideoPlayController controller) {
    this.controller = controller;
  }

  @Override
  public boolean handleClick(View view) {
    if (controller.view.isPlaying()) {
      Bundle bundle = new Bundle();
      Nirvana.getService(ObjectRegistry.class).putIdInBundle(
          VideoPlayActivity.buildPlayModel(controller.model), bundle);
      bundle.putString("modelId", String.valueOf(controller.model.getId()));
      bundle.putString("videoUrl", controller.view.getUrl());
      Action action = new NirvanaActionBuilder().setUrl("nirvana://video").setIntentExtra(bundle)
          .build();
      Nirvana.getService(ActionHandler.class)
          .handle(controller.view.getContext(), action);

      logClick(view, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
          "video_player", null);
    } else {
      // Without a focus manager the view plays directly; with one, an unfocused view only asks for
      // focus and playback does not start in this call.
      if (!controller.view.hasFocusManager()) {
        controller.play();
      } else if (!controller.view.hasPlayFocus()) {
        controller.view.requestPlayFocus();
      } else {
        controller.play();
      }

      // When there is no model the id is null, and string concatenation then tracks the literal
      // "null_" followed by the URL.
      String itemId = controller.model != null ? String.valueOf(controller.model.getId()) : null;

      EventTracker.track(itemId + "_" + controller.view.getUrl(), "item_click");
      logClick(view, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.PLAY,
          controller.view.getUrl(), null);
    }
    return true;
  }
}
