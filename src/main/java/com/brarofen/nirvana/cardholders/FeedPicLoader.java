package com.brarofen.nirvana.cardholders;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.model.VideoInfo;
import com.brarofen.nirvana.view.ImageLoader;

/**
 * Posted by FeedPicBinder. It sizes the card from the first display image, then loads either the
 * first video's cover with a play icon or the display image.
 */
class FeedPicLoader
    implements Runnable {

  final FeedPicBinder holder;
  final AppItem model;

  FeedPicLoader(FeedPicBinder holder, AppItem model) {
    this.holder = holder;
    this.model = model;
  }

  @Override
  public void run() {
    // When getViewType() is 53, the venti maximum height is used instead of the grande one.
    int maxHeight = (int) (holder.getContext().getResources().getDimension(R.dimen.single_pic_grande_max_height));
    if (model.getViewType() == 53) {
      maxHeight = (int) (holder.getContext().getResources().getDimension(R.dimen.single_pic_venti_max_height));
    }

    int defaultHeight =
        (int) (holder.getContext().getResources().getDimension(R.dimen.single_pic_grande_default_height));
    if (!CollectionUtils.isEmpty(model.getDisplayImages())) {
      ImageInfo info = model.getDisplayImages().get(0);
      // The height scales with the image view's width. For example, a 720 px wide view and a
      // 1000x500 image give 720*500/1000 = 360 px, using integer division. A zero image width is
      // skipped to avoid dividing by zero.
      if (info != null && info.getWidth() != null && info.getHeight() != null && info.getWidth() != 0) {
        // Scale the height to the image's aspect ratio at the current view width.
        defaultHeight = holder.query().find(R.id.image).view().getWidth() * info.getHeight() / info.getWidth();
      }
    }

    // A view not yet laid out has width 0, which gives 0 here. The card height is then left
    // unchanged. Any other height is capped at maxHeight.
    if (defaultHeight > 0) {
      holder.getView().getLayoutParams().height = Math.min(defaultHeight, maxHeight);
    }

    holder.query().find(R.id.duration).invisible();

    // Videos take precedence over display images. A video with no cover images passes a null URL
    // together with the bg_attach placeholder.
    if (!CollectionUtils.isEmpty(model.getVideos())) {
      VideoInfo tags = model.getVideos().get(0);
      String tagUrl;
      if (CollectionUtils.isEmpty(tags.getImages())) {
        tagUrl = null;
      } else {
        tagUrl = tags.getImages().get(0).getUrl();
      }
      new ImageLoader().load(holder.query().find(R.id.image).imageView(), tagUrl, R.color.bg_attach);
      holder.query().find(R.id.play).visible();
      holder.query().find(R.id.duration).gone();
    } else if (!CollectionUtils.isEmpty(model.getDisplayImages())) {
      String imageUrl = model.getDisplayImages().get(0).getUrl();
      new ImageLoader().load(holder.query().find(R.id.image).imageView(), imageUrl, R.color.bg_default);
      holder.query().find(R.id.play).gone();
    } else {
      // With neither videos nor display images, the image is set to null and the play icon is
      // hidden.
      new ImageLoader().load(holder.query().find(R.id.image).imageView(), null, 0);
      holder.query().find(R.id.play).gone();
    }
  }
}
