package com.brarofen.account.ui;

/**
 * Reports an error with an empty message, the same as ErrorResultNotifier.
 */
class EmptyResultNotifier implements Runnable {
  final AvatarUploader owner;

  EmptyResultNotifier(AvatarUploader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onImageError("");
  }
}
