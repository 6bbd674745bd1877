/*
 * Animation listener holding one SwipeBackContainer; when the slide-out ends it calls the
 * container's onClosed, which passes the news to the CloseCallback.
 */
package com.brarofen.nirvana.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the container once its content has slid out.
 */
class SwipeCloseListener extends AnimatorListenerAdapter {

  final SwipeBackContainer container;

  SwipeCloseListener(SwipeBackContainer container) {
    this.container = container;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    container.onClosed();
  }

}
