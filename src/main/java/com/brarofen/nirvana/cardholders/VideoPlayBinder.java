/*
 * ContentBinder subclass whose bindContent receives a VideoItem. It pulls the player from the
 * bound view's tag, sets all four margins to one dimension resource, and then passes size and
 * duration from the first entry of the model's video list. Later entries in that list are never
 * read.
 */
package com.brarofen.nirvana.cardholders;

import android.widget.FrameLayout;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ContentBinder;
import com.brarofen.nirvana.model.VideoInfo;
import com.brarofen.nirvana.model.VideoItem;
import com.brarofen.nirvana.view.video2.VideoPlayView;

import java.util.List;

/**
 * Sizes and times the VideoPlayView stored in the view's article_video tag, using the model's
 * first video.
 */
class VideoPlayBinder extends ContentBinder {

  final SingleVideoUnknownHolder owner;
  VideoPlayBinder(SingleVideoUnknownHolder owner) {
    this.owner = owner;
  }

  @Override
  protected void bindContent(VideoItem model) {
    // The tag is an Object, so a value that isn't a VideoPlayView would fail this cast with a
    // ClassCastException.
    VideoPlayView videoPlayView = (VideoPlayView) getView().getTag(R.id.article_video);
    List<VideoInfo> tags = model.getVideos();
    // A missing player, or a null or empty video list, skips all adjustment.
    if (videoPlayView != null && !CollectionUtils.isEmpty(tags)) {
      // The cast assumes the player sits in a FrameLayout; any other params type throws here.
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoPlayView.getLayoutParams();
      int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.feed_type_image_gap);
      // The params are rewritten only when some side differs, because setLayoutParams requests a
      // new layout pass.
      if (params.leftMargin != margin || params.topMargin != margin || params.rightMargin != margin || params.bottomMargin != margin) {
        params.leftMargin = margin;
        params.topMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        videoPlayView.setLayoutParams(params);
      }
      VideoInfo imageGroup = tags.get(0);
      // Width and height are boxed and may be null. If either one is missing or not positive, the
      // size falls back to 4 by 3; for example, 1280 by 0 becomes 4 by 3.
      if (imageGroup.getWidth() != null && imageGroup.getWidth() > 0 &&
          imageGroup.getHeight() != null && imageGroup.getHeight() > 0) {
        videoPlayView.setWidthHeight(imageGroup.getWidth(), imageGroup.getHeight());
      } else {
        videoPlayView.setWidthHeight(4, 3);
      }
      if (imageGroup.getDuration() != null && imageGroup.getDuration() > 0) {
        // The duration is multiplied by 1000, so 90 becomes 90000. A null or non-positive duration
        // sends 0 instead.
        videoPlayView.setDuration(imageGroup.getDuration() * 1000);
      } else {
        videoPlayView.setDuration(0);
      }
    }
  }
}
