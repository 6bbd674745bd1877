/*
 * Runs once the badged group icon arrives: it installs a home-screen shortcut for the prepared
 * group intent, titled with the model's title, and confirms with a snackbar naming it.
 */
package com.brarofen.launcher_lite.navigation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.shortcut.util.ShortcutUtils;

import rx.functions.Action1;

final class MixupShortcutCallback implements Action1<Bitmap> {
  final View view;
  final Intent intent;
  final LLModel model;

  MixupShortcutCallback(View view, Intent intent, LLModel model) {
    this.view = view;
    this.intent = intent;
    this.model = model;
  }

  @Override
  public void call(Bitmap bitmap) {
    onIconReady(bitmap);
  }

  public void onIconReady(Bitmap icon) {
    // A null icon, which the badged loader emits when the download fails, installs nothing and
    // shows no message.
    if (icon != null) {
      ShortcutUtils.addShortcut(view.getContext(), intent, model.getTitle(), false, icon);
      SnackbarHelper.showSnackbar(view, view.getContext().
          getString(R.string.toast_add_mixup_success, model.getTitle()), 0);
    }
  }
}
