/*
 * When run, passes the owner's bitmap to its callback's onImageLoaded.
 */
package com.brarofen.account.ui;

class ResultNotifier implements Runnable {
  final AvatarUploader owner;

  ResultNotifier(AvatarUploader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onImageLoaded(owner.bitmap);
  }
}
