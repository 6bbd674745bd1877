/*
 * Shows an item's first image in an ImageView, sizing the view from the image's dimensions. With
 * both dimensions known and positive, the view is sized up front and the loader uses its cache.
 * Otherwise ImageLoadCallbackImpl resizes the view from the result of the load. The imageLoading
 * flag is set by loadImage, reset by bind and read by ImageClickListener before it loads again.
 */
package com.brarofen.nirvana.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.view.ImageLoader;

public class ImageCardHolder extends CardBinder {
  
  /**
   * Set to true once loadImage has run; bind clears it just before starting its own load.
   */
  boolean imageLoading;

  @Override
  protected void bind(BaseItem item) {
    if (CollectionUtils.isEmpty(item.getImages())) {
      // A recycled view drops the picture and the tap of the item it showed before.
      new ImageLoader().load((ImageView) getView(), null, 0);
      getView().setOnClickListener(null);
      return;
    }
    final ImageInfo image = item.getImages().get(0);
    final ImageView view = (ImageView) getView();
    imageLoading = false;
    // Null dimensions become -1, which is non-zero and so goes through the sizing branches below.
    resizeView(view,
               image.getWidth() == null ? -1 : image.getWidth(),
               image.getHeight() == null ? -1 : image.getHeight());
    loadImage(view, image);
    getView().setOnClickListener(new ImageClickListener(this, view, image));
  }
  
  final void loadImage(final ImageView view, ImageInfo image) {
    imageLoading = true;

    // Cache only when both dimensions are known and positive; in that case no callback is passed,
    // since the view was already sized.
    boolean withCache = image.getWidth() != null
        && image.getHeight() != null
        && image.getWidth() > 0
        && image.getHeight() > 0;
    new ImageLoader().load(
        view,
        image.getUrl(),
        R.color.bg_image_loading,
        withCache,
        withCache ? null : new ImageLoadCallbackImpl(this, withCache));
  }

  final void resizeView(final View view, int width, int height) {
    final int screenWidth = getScreenWidth();
    int maxWidth = view.getMeasuredWidth();
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams != null) {
      // A zero width or height collapses the view to height 0.
      if (width != 0 && height != 0) {
        // Wider than 160 means full width with the height scaled by the aspect ratio; for example
        // 800x400 on a 1080-wide screen with no measured width gives 1080*400/800 = 540.
        if (width > 160) {
          if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            // A small picture left this recycled view at a third of the screen, and measured so.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Discards the stale measured width so the screen width is used for the height
            // instead.
            maxWidth = 0;
          }
          layoutParams.height = (int) ((double) ((maxWidth == 0 ? screenWidth : maxWidth) * height) / width);
        } else {
          // Small pictures are a third of the screen wide with the height scaled to match; for
          // example 120x90 on a 1080-wide screen gives width 360 and height 90*1080/360 = 270.
          layoutParams.height = (int) ((double) (height * screenWidth) / (width * 3));
          layoutParams.width = screenWidth / 3;
        }
      } else {
        layoutParams.height = 0;
      }
      view.setLayoutParams(layoutParams);
    }
  }

  /**
   * Full display width in pixels, the basis for both size branches.
   */
  private int getScreenWidth() {
    WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);  
    return wm.getDefaultDisplay().getWidth();  
  }

}
