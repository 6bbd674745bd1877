/*
 * Binds a video item's first video into a play view that is inflated once, added as the card's
 * first child and cached in the card's tag under R.id.article_video, so later binds reuse it. Each
 * bind begins with unbind, which removes the cached view from the focus manager found in theme
 * under R.id.focus_manager. The bind then adds the view back, so the manager holds it only while
 * an item with videos is bound. bindVideoPlayer attaches a new VideoPlayController to the reused
 * view and sets its cover and URL.
 */
package com.brarofen.nirvana.card;

import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.VideoItem;
import com.brarofen.nirvana.model.VideoInfo;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.ViewUtils;
import com.brarofen.nirvana.video.ViewFocusManager;
import com.brarofen.nirvana.view.VideoViewFactory;
import com.brarofen.nirvana.view.video2.VideoPlayController;
import com.brarofen.nirvana.view.video2.VideoPlayView;

public class ArticleVideoBinder extends ContentBinder {

  @Override
  protected void bindContent(VideoItem model) {
    // Runs before the video check, so an item without videos still drops the previous binding.
    unbind();

    if (!CollectionUtils.isEmpty(model.getVideos())) {
      VideoInfo videoCover = model.getVideos().get(0);
      VideoPlayView view = (VideoPlayView) getView().getTag(R.id.article_video);
      // First bind only: the view is inflated, inserted at index 0, made visible and stored in the
      // tag, where later binds find it.
      if (view == null) {
        view = (VideoPlayView) ViewUtils.inflate(
            (ViewGroup) getView(), VideoViewFactory.getLayoutId());
        query().addView(view, 0).visible();
        getView().setTag(R.id.article_video, view);
      }
      ViewFocusManager viewFocusManager = (ViewFocusManager) theme.get(R.id.focus_manager);
      if (viewFocusManager != null) {
        viewFocusManager.add(view);
      }
      bindVideoPlayer(view, videoCover, model);
    }
  }

  @Override
  public void unbind() {
    super.unbind();
    VideoPlayView view = (VideoPlayView) getView().getTag(R.id.article_video);
    ViewFocusManager viewFocusManager = (ViewFocusManager) theme.get(R.id.focus_manager);
    if (view != null && viewFocusManager != null) {
      viewFocusManager.remove(view);
    }
  }

  private void bindVideoPlayer(VideoPlayView view, VideoInfo imageGroup, BaseItem source) {
    VideoPlayController controller = new VideoPlayController(view, source);
    controller.bind();

    // With no image list or a null first image, setCover is still called with null, so every bind
    // sets the cover explicitly.
    if (!CollectionUtils.isEmpty(imageGroup.getImages())
        && imageGroup.getImages().get(0) != null) {
      view.setCover(imageGroup.getImages().get(0).getUrl());
    } else {
      view.setCover(null);
    }
    view.setUrl(imageGroup.getUrl());
  }
}
