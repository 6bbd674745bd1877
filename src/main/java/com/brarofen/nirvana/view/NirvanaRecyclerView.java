/*
 * Card-show logging runs from three places: an explicit checkCardShow, the layout after it, and
 * each nonzero scroll. Each pass walks the attached children, skips positions already in the shown
 * set and asks the Logger service to log the rest. A position is remembered only when the logger
 * reports it logged. Logging needs setNeedLogCardShow(true) and a registered Logger, and
 * resetCardShow clears the set.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.log.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * The framework's card list. It logs each card (by position) the first time it is on screen, for
 * the card-show log.
 */
public class NirvanaRecyclerView extends RecyclerView {

  /**
   * Adapter positions logged so far; they aren't shifted when items are inserted or removed, only
   * cleared by resetCardShow.
   */
  private final Set<Integer> shownPositions = new HashSet<Integer>();
  /**
   * Off by default, so a list logs nothing until it is turned on.
   */
  private boolean needLogCardShow;
  /**
   * Set by checkCardShow so the next onLayout runs one more pass, once the adapter's new items
   * have views.
   */
  private boolean checkPending;

  public NirvanaRecyclerView(Context context) {
    super(context);
  }

  public NirvanaRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNeedLogCardShow(boolean needLogCardShow) {
    this.needLogCardShow = needLogCardShow;
  }

  /**
   * Logs the cards now on screen that were not yet shown, each through the registered Logger.
   * Cards the list was just told of are laid out later, so the next layout checks again.
   */
  public void checkCardShow() {
    // Set before the immediate pass, so both the cards on screen now and those laid out next are
    // covered.
    checkPending = true;
    logNewCards();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (checkPending) {
      // Cleared first, so the extra pass happens once per checkCardShow, not on every layout.
      checkPending = false;
      logNewCards();
    }
  }

  // A scroll brings cards on screen.
  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    // A zero-delta call, which RecyclerView can send around layout, logs nothing here.
    if (dx != 0 || dy != 0) {
      logNewCards();
    }
  }

  private void logNewCards() {
    // Logging is optional, as for the cards: without a Logger service nothing is logged.
    Logger logger = Nirvana.getService(Logger.class);
    if (!needLogCardShow || logger == null) {
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // The adapter position, not the child index, so a card keeps its key as views are recycled.
      int position = getChildAdapterPosition(child);
      // A row with no item, such as the loading row, leaves its position to the card after it.
      if (position != NO_POSITION && !shownPositions.contains(position)
          && logger.logCardShow(child)) {
        // Only when logCardShow returned true; a card it declined is tried again on the next pass.
        shownPositions.add(position);
      }
    }
  }

  /**
   * Forgets the cards shown, as after the list was loaded again.
   */
  public void resetCardShow() {
    shownPositions.clear();
  }

  /**
   * Jumps without animation, as scrollToPosition does.
   */
  public void scrollToItem(int position) {
    scrollToPosition(position);
  }

  public void addDecoration(ItemDecoration decoration) {
    addItemDecoration(decoration);
  }

  public void removeDecoration(ItemDecoration decoration) {
    removeItemDecoration(decoration);
  }

  public void addScrollListener(OnScrollListener listener) {
    addOnScrollListener(listener);
  }
}
