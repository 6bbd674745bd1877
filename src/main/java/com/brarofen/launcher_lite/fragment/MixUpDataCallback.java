/*
 * Volley success listener for the mix-up detail: keeps the first entity of the response as the
 * fragment's server group, then posts MixUpDataRunnable to the main handler to update the screen.
 */
package com.brarofen.launcher_lite.fragment;

import com.android.volley.Response;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.model.LLModel;

class MixUpDataCallback implements Response.Listener<HttpResponse> {
  final MixUpDetailFragment fragment;

  MixUpDataCallback(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(HttpResponse response) {
    // A null or empty entity list leaves the fragment unchanged and posts nothing.
    if (response.entity == null || response.entity.isEmpty()) {
      return;
    }
    fragment.serverGroup = new LLModel(response.entity.get(0));
    // Posting through the main handler keeps the view work on the UI thread.
    LauncherLiteApp.getInstance().getMainHandler().post(new MixUpDataRunnable(this));
  }
}
