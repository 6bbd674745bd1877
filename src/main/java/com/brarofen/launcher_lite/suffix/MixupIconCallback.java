/*
 * Subscribed by SuffixResolver, it receives the loaded icon on the main thread. When the bitmap is
 * non-null, it adds a home-screen shortcut for the group intent under the model's title and posts
 * the mixup success toast naming it. A null bitmap ends silently, with no shortcut and no toast.
 */
package com.brarofen.launcher_lite.suffix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.shortcut.util.ShortcutUtils;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.R;

final class MixupIconCallback implements rx.functions.Action1<Bitmap> {
  final Context context;
  final Intent intent;
  final SuffixContentModel model;

  MixupIconCallback(Context context, Intent intent, SuffixContentModel model) {
    this.context = context;
    this.intent = intent;
    this.model = model;
  }

  @Override
  public void call(Bitmap bitmap) {
    if (bitmap != null) {
      ShortcutUtils.addShortcut(context, intent, model.title, false, bitmap);

      SuffixResolver
          .showToast(LauncherLiteApp.getInstance().getApplicationContext()
              .getString(R.string.toast_add_mixup_success, model.title));
    }
  }
}
