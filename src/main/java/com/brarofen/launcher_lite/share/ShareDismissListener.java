/*
 * Finishes the share activity when its popup is dismissed, so closing the popup also closes the
 * screen.
 */
package com.brarofen.launcher_lite.share;

import com.brarofen.launcher_lite.view.DismissCallback;

class ShareDismissListener implements DismissCallback {

  final ShareActivity activity;

  ShareDismissListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.finish();
  }

}
