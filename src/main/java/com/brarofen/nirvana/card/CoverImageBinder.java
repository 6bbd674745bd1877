/*
 * Sizes an ImageView from an image's width-to-height ratio, then loads the image at that size.
 * With a fixed width the height is applied at once. Otherwise the work is posted to the view, and
 * CoverImageRunnable calls applyHeight with the laid-out width.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.base.log.Log;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.view.ImageLoader;

/**
 * Shows the first ImageInfo of an item's images as the cover, with its height taken from the
 * image's aspect ratio. The view is hidden when the item has no images.
 */
public class CoverImageBinder extends CardBinder
{
  private static final String TAG = CoverImageBinder.class.getSimpleName();
  /**
   * Upper bound on the width/height ratio; the shorter constructors use 2.
   */
  private float maxRatio;
  /**
   * Lower bound on the ratio; the shorter constructors use 1.
   */
  private float minRatio;
  /**
   * When positive, this is used as the cover width; 0 means the view's width is read after layout.
   */
  private int fixedSize;

  public CoverImageBinder() {
    this(0);
  }

  public CoverImageBinder(int fixedSize)
  {
    this(fixedSize, 2F, 1.0F);
  }

  public CoverImageBinder(int fixedSize, float maxRatio, float minRatio) {
    this.fixedSize = fixedSize;
    this.maxRatio = maxRatio;
    this.minRatio = minRatio;
  }

  @Override
  public void bind(BaseItem item) {
    Log.d(TAG, item.getName());
    if (!CollectionUtils.isEmpty(item.getImages())) {
      getView().setVisibility(View.VISIBLE);
      bindCoverImage((ImageView)getView(), item.getImages().get(0), this.fixedSize, this.maxRatio, this.minRatio);
    } else {
      getView().setVisibility(View.GONE);
    }
  }

  static void applyHeight(ImageView coverView, float ratio, ImageInfo coverImage, int coverWidth) {
    // Height is the width divided by the ratio, truncated: width 600 at ratio 1.5 gives 400, and
    // at ratio 2 gives 300.
    int coverHeight = (int)(coverWidth / ratio);

    ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
    layoutParams.height = coverHeight;
    coverView.setLayoutParams(layoutParams);
    Log.d(TAG, "1 coverView want height=%s and actual height = %s", coverHeight, coverView.getHeight());

    ImageLoader imageLoader = new ImageLoader();
    imageLoader.load(coverView, coverImage.getUrl(), R.color.grey_96, true, coverWidth, coverHeight, null);
  }

  public static void bindCoverImage(ImageView coverView, ImageInfo coverImage, int fixedSize, float maxRatio, float minRatio)
  {
    // This default is used when the image or either dimension is missing or the width is zero, and
    // it bypasses the min/max clamp.
    float ratio = 1.333F;
    // With bounds 1 and 2, a 1000x400 image gives 2.5, clamped to 2, and 300x600 gives 0.5, raised
    // to 1. A zero height gives float infinity, which clamps to maxRatio.
    if ((coverImage != null) && (coverImage.getWidth() != null) && (coverImage.getHeight() != null) && (coverImage.getWidth().intValue() != 0)) {
      // width / height of the image, clamped to [minRatio, maxRatio]
      ratio = Math.max(minRatio, Math.min(maxRatio, (float)coverImage.getWidth().intValue() / coverImage.getHeight().intValue()));
      Log.d(TAG, "image width=%s height=%s ratio=%s | view width=%s height=%s", coverImage.getWidth(), coverImage.getHeight(), ratio, coverView.getWidth(), coverView.getHeight());
    }
    // Without a fixed size, the width is read in a posted runnable, since getWidth can still be 0
    // before the view is laid out.
    if (fixedSize > 0)
      applyHeight(coverView, ratio, coverImage, fixedSize);
    else
      coverView.post(new CoverImageRunnable(coverView, ratio, coverImage));
  }
}
