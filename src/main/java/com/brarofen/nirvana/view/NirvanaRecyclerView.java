package com.brarofen.nirvana.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * The framework's card list. It keeps which cards (by position) have been on screen, for the
 * card-show log.
 */
public class NirvanaRecyclerView extends RecyclerView {

  private final Set<Integer> shownPositions = new HashSet<Integer>();
  private boolean needLogCardShow;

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
   * Marks the cards now on screen as shown.
   */
  public void checkCardShow() {
    if (!needLogCardShow) {
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int position = getChildAdapterPosition(child);
      if (position != NO_POSITION) {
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
