/*
 * Adapts Volley ImageLoader callbacks to the task's callback; an error is reported as a null
 * bitmap.
 */
package com.brarofen.image;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

class VolleyImageListener implements com.android.volley.toolbox.ImageLoader.ImageListener {

  final VolleyTask task;

  VolleyImageListener(VolleyTask task) {
    this.task = task;
  }

  @Override
  public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
    Bitmap bitmap = response == null ? null : response.getBitmap();
    // An immediate response without a bitmap is skipped, because Volley calls again once the
    // network load finishes; any later response is passed on, even a null one.
    if (bitmap != null || !isImmediate) {
      task.callback.onBitmapLoaded(bitmap);
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    task.callback.onBitmapLoaded(null);
  }

}
