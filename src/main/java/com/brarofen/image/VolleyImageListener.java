package com.brarofen.image;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

class VolleyImageListener implements com.android.volley.toolbox.q {

  final VolleyTask task;

  VolleyImageListener(VolleyTask task) {
    this.task = task;
  }

  @Override
  public void a(com.android.volley.toolbox.p response, boolean isImmediate) {
    Bitmap bitmap = response == null ? null : response.b();
    // An immediate call with no bitmap is skipped, so a load that is still pending doesn't report
    // null.
    if (bitmap != null || !isImmediate) {
      task.callback.onBitmapLoaded(bitmap);
    }
  }

  @Override
  public void a(VolleyError error) {
    task.callback.onBitmapLoaded(null);
  }

}
