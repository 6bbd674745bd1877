package com.brarofen.account.ui;

/**
 * Reports an error with an empty URL, the same as EmptyResultNotifier.
 */
class ErrorResultNotifier implements Runnable {
  final ImageLoader owner;

  ErrorResultNotifier(ImageLoader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onImageError("");
  }
}
