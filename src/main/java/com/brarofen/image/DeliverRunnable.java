/*
 * A main-thread Runnable that forwards to ImageManager.deliver. RequestGroup posts it with a null
 * group after a cancellation, and ImageManager posts it with the loaded group.
 */
package com.brarofen.image;

/**
 * Delivers a loaded group's result on the main thread, then starts what is pending; with no group
 * it only starts what is pending.
 */
class DeliverRunnable implements Runnable {

  final ImageManager manager;
  final RequestGroup group;

  DeliverRunnable(ImageManager manager, RequestGroup group) {
    this.manager = manager;
    this.group = group;
  }

  @Override
  public void run() {
    manager.deliver(group);
  }

}
