/*
 * Drives the app detail's collapsing header from feed scroll events. onScrolled moves
 * headerTranslation against dy and translates the header. While the header is flagged shown,
 * non-positive dy is added to scrollOffset instead, until its size passes paddingSize. When
 * scrolling stops with the header part-way, an OffsetAnimator settles it fully open or fully
 * collapsed, and a new drag cancels that animation.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.RecyclerView;

import com.brarofen.launcher_lite.homepage.ScrollCallback;

/**
 * Links feed scrolling to the collapsing header. headerTranslation is kept within
 * [-collapseDistance, 0].
 */
class DetailScrollListener implements ScrollCallback{
  final AppDetailFragment      fragment;
  private OffsetAnimator       animator;

  DetailScrollListener(AppDetailFragment outerInstance) {
    fragment = outerInstance;
  }

  @Override
  public void onScrolled(int dx, int dy) {
    // hasLoaded, set when a page is selected, is cleared on the first scroll that follows.
    if (fragment.hasLoaded) {
      fragment.hasLoaded = false;
    }
    if (dy <= 0) {
      if (fragment.isHeaderShown) {
        // If the feed offset is already below the header's hidden amount, the shown flag drops and
        // the header moves normally below.
        if (fragment.currentFeed.getScrollOffset() < -fragment.headerTranslation) {
          fragment.scrollOffset = 0;
          fragment.isHeaderShown = false;
        } else {
          // With paddingSize 50, scrollOffset -40 and dy -20, the sum is -60, which passes 50 and
          // clears the flag; the header does not move on this call.
          fragment.scrollOffset += dy;
          if (-fragment.scrollOffset > AppDetailFragment.paddingSize) {
            fragment.isHeaderShown = false;
          }
          return;
        }
      }
    } else {
      // Positive dy always resets scrollOffset and clears the shown flag before the header moves.
      fragment.scrollOffset = 0;
      fragment.isHeaderShown = false;
    }
    // The header moves against the scroll and is clamped. With collapseDistance 100 and
    // headerTranslation -20, dy 30 gives -50 and dy 200 gives -100.
    fragment.headerTranslation = Math.max(-AppDetailFragment.collapseDistance, Math.min(0, fragment.headerTranslation - dy));
    fragment.translateHeader(fragment.headerTranslation);
  }

  @Override
  public int getScrollRange() {
    return fragment.headerTranslation;
  }

  @Override
  public void onScrollStateChanged(int newState) {
    // Only a header strictly between 0 and -collapseDistance is animated. With collapseDistance
    // 100, -60 lies below -50 and snaps to -100, while -30 snaps to 0.
    if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.headerTranslation < 0
        && fragment.headerTranslation > -AppDetailFragment.collapseDistance) {
      cancelAnimation();
      animator =
          new OffsetAnimator(fragment,
              fragment.headerTranslation,
              fragment.headerTranslation < (-AppDetailFragment.collapseDistance / 2)
                  ? -AppDetailFragment.collapseDistance : 0);

      animator.start();
    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      cancelAnimation();
    }
    // Outside a drag, a shown header restarts its accumulated offset at zero.
    if (newState != RecyclerView.SCROLL_STATE_DRAGGING && fragment.isHeaderShown) {
      fragment.scrollOffset = 0;
    }
  }

  private void cancelAnimation() {
    // end() jumps a running animation to its final value instead of leaving it mid-way.
    if ((animator != null) && animator.isRunning()) {
      animator.end();
    }
  }
}
