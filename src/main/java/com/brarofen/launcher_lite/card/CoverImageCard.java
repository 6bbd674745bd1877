package com.brarofen.launcher_lite.card;

import android.widget.ImageView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.model.ImageInfo;

/**
 * Shows the model's first display image, or hides the image view when there is none.
 */
public class CoverImageCard extends LLModelCard {

  private static final String TAG = CoverImageCard.class.getSimpleName();
  private final int placeholderColor;


  /**
   * Uses grey_96 as the default placeholder color.
   */
  public CoverImageCard() {
    this(R.color.grey_96);
  }

  public CoverImageCard(int placeholderColor) {
    this.placeholderColor = placeholderColor;
  }

  @Override
  protected void bindModel(LLModel model) {
    if (!CollectionUtils.isEmpty(model.getDisplayImages())) {
      query().find(R.id.image).visible();
      loadCoverImage(query().find(R.id.image).imageView(), model.getDisplayImages().get(0), placeholderColor);
    } else {
      query().find(R.id.image).gone();
    }
  }

  /**
   * A post will be issued on the given ImageView to set its height dynamically by aspect ratio
   * Image will be set to the image view later
   * @param coverImage the image
   */
  public static void loadCoverImage(ImageView view, ImageInfo coverImage, int placeholderColorId) {
    // Used when the image or its size is missing. A width of 0 also keeps this default.
    float aspectRatio = 1.333F;
    if (coverImage != null && coverImage.getHeight() != null && coverImage.getWidth() != 0) {
      // Clamped to 1..2. For example, 1200x400 gives 3, which becomes 2, and 300x600 gives 0.5,
      // which becomes 1. A height of 0 divides to infinity, which clamps to 2.
      aspectRatio =
          Math.max(
              1F,
              Math.min(2F, (float) coverImage.getWidth() / coverImage.getHeight()));
    }
    // The width is read later on the UI thread rather than during bind, when it may still be zero.
    view.post(new ImageAspectRunnable(view, aspectRatio, coverImage, placeholderColorId));
  }
}
