/*
 * Second posted step that loads the stored image URL into the resized view, with the stored
 * placeholder color.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.nirvana.view.ImageLoader;

class ImageBindRunnable implements Runnable {
  final ImageAspectRunnable owner;

  ImageBindRunnable(ImageAspectRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    new ImageLoader().load(owner.view, owner.image.getUrl(), owner.placeholderColor);
  }
}
