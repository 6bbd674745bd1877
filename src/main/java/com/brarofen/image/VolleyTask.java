/*
 * Load task that fetches its key through the manager's Volley ImageLoader at the given width and
 * height. The returned container is kept so that cancel can stop the request.
 */
package com.brarofen.image;

class VolleyTask extends LoadTask {

  final ImageManager manager;

  private final String key;

  private com.android.volley.toolbox.ImageLoader.ImageContainer imageContainer;

  VolleyTask(ImageManager manager, String key, int width, int height, BitmapCallback callback) {
    super(manager, callback, width, height);
    this.manager = manager;
    this.key = key;
  }

  @Override
  void start() {
    VolleyImageListener listener = new VolleyImageListener(this);
    imageContainer = manager.imageLoader.get(key, listener, width, height);
  }

  @Override
  void cancel() {
    // The container is null until start runs.
    if (imageContainer != null) {
      imageContainer.cancelRequest();
    }
  }

}
