package com.brarofen.account.ui;

/**
 * Reads the owner's bitmap when run, not when this notifier is built.
 */
class ResultNotifier implements Runnable {
  final ImageLoader owner;

  ResultNotifier(ImageLoader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onImageLoaded(owner.bitmap);
  }
}
