package com.brarofen.account.ui;

/**
 * Reports an error with an empty message, the same as EmptyResultNotifier.
 */
class ErrorResultNotifier implements Runnable {
  final AvatarUploader owner;

  ErrorResultNotifier(AvatarUploader owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onImageError("");
  }
}
