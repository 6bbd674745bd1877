/*
 * Each load cancels the request held in the view's R.id.image_request tag and shows the
 * placeholder. For a non-empty url it then tags the view with a fresh ImageViewListener and asks
 * ImageManager for the image. The tag ties a view to its latest request, so the listener drops a
 * late result from an older one. tint marks a url with a suffix that load strips off and turns
 * into partial transparency.
 */
package com.brarofen.nirvana.view;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarofen.image.ImageManager;
import com.brarofen.nirvana.R;

/**
 * Loads a card's image from its URL into an ImageView through the image package's ImageManager,
 * showing the placeholder (a colour or drawable resource, 0 for none) until it arrives. A new load
 * on a view cancels the one it had under way.
 */
public class ImageLoader {

  /**
   * Set for the night theme: the cards' image URLs are then marked with tint().
   */
  public static boolean tintEnabled = false;

  /**
   * Appended by tint and removed by load before the url reaches ImageManager.
   */
  private static final String TINT_MARK = "#tint";

  /**
   * Fixed per loader; when true every load sets CENTER_CROP on its view.
   */
  private final boolean cropToFit;

  public ImageLoader() {
    // Keeps the view's own scale type.
    this(false);
  }

  /**
   * @param cropToFit whether the image fills its view, cropped, rather than keeping the view's
   *     own scale type
   */
  public ImageLoader(boolean cropToFit) {
    this.cropToFit = cropToFit;
  }

  /**
   * Marks url so that its image is shown dimmed, as the night theme dims the cards' pictures.
   */
  public static String tint(String url) {
    // Example: "a.jpg" becomes "a.jpg#tint".
    return url + TINT_MARK;
  }

  public void load(ImageView view, String url, int placeholder) {
    // Uses the cache, decodes at the image's own size and reports to no callback.
    load(view, url, placeholder, true, 0, 0, null);
  }

  public void load(ImageView view, String url, int placeholder, boolean useCache,
      ImageLoadCallback callback) {
    load(view, url, placeholder, useCache, 0, 0, callback);
  }

  /**
   * @param useCache whether an image already in memory may be shown; false loads it again
   * @param width the width to decode the image to, 0 for its own
   * @param height the height to decode the image to, 0 for its own
   * @param callback told when the image is set, or null
   */
  public void load(ImageView view, String url, int placeholder, boolean useCache, int width,
      int height, ImageLoadCallback callback) {
    // The tag holds the listener of the view's unfinished load, if any; cancel stops its request.
    Object previous = view.getTag(R.id.image_request);
    if (previous instanceof ImageViewListener) {
      ((ImageViewListener) previous).cancel();
    }
    // Cleared before the empty-url return, so a view given no url has no pending load.
    view.setTag(R.id.image_request, null);
    if (cropToFit) {
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    // A placeholder of 0 leaves the view with no image.
    view.setImageResource(placeholder);
    // For a null or empty url the placeholder stays and nothing is requested.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    if (url.endsWith(TINT_MARK)) {
      // Example: "a.jpg#tint" loads "a.jpg" and draws the view at 70% opacity.
      url = url.substring(0, url.length() - TINT_MARK.length());
      view.setAlpha(.7f);
    }
    ImageViewListener listener = new ImageViewListener(view, callback);
    // Tagged before the request starts, so a result delivered at once still finds itself the
    // current listener.
    view.setTag(R.id.image_request, listener);
    // Stored so that a later load on this view can cancel the request.
    listener.request = ImageManager.getInstance(view.getContext())
        .load(url, width, height, useCache, listener);
  }

}
