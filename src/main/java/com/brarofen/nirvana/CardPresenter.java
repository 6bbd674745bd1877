/*
 * Binds a data item to a card's view tree through an ordered list of binders, each tied to a view
 * id inside the card, where id 0 means the card root. The constructor inflates the layout unless
 * told it is already inflated, builds a view cache over the result and registers a
 * redirect-logging binder first. bind resolves each binder's target view, hands it the view and
 * this presenter, and calls performBind, then optionally themes the tree by the theme's name.
 * recycle walks the same list calling unbind, and the add and replace methods give each new binder
 * its view id, theme and presenter.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.base.log.Log;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.theme.Themeable;
import com.brarofen.nirvana.view.CardView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class CardPresenter {

  /**
   * The inflated card layout, or the given view when already inflated; every binder lookup and the
   * theming walk start here.
   */
  private final View view;
  private final List<CardBinder> binders;
  private final ViewCache viewCache;
  protected CardContext theme;

  /**
   * Theming in bind runs only when this is true and the theme has a non-empty name.
   */
  public boolean tintEnabled = false;

  public CardPresenter(View view) {
    this(view, null);
  }

  public CardPresenter(View view, CardContext theme) {
    this(view, theme, false);
  }

  /*Package*/ CardPresenter(View view, CardContext theme,boolean isInflated) {
    // The view cache is built over the resulting view, so with a CardView it wraps the inflated
    // child, not the CardView itself.
    if (!isInflated) {
      this.view = inflateView(view);
    } else {
      this.view = view;
    }
    this.theme = theme;
    this.binders = new LinkedList<CardBinder>();
    this.viewCache = new ViewCache(this.view);
    // Added in the constructor, so the logger is the first binder and runs before any added later;
    // replacePresenter with id 0 removes it along with other root binders.
    addPresenter(new CardRedirectLogger());
  }

  /**
   * Inflates the card layout. If the given view is a CardView, the inflated layout
   * is added to it and the CardView keeps a reference to this presenter.
   */
  protected View inflateView(View view) {
    final View viewRet;
    if (view instanceof CardView) {
      ((CardView) view).presenter = this;
      View realView = LayoutInflater.from(view.getContext()).inflate(getLayoutId(),
          (ViewGroup) view, false);
      ((CardView) view).addView(realView);
      viewRet = realView;
    } else {
      // The parent only supplies layout params; the inflated view is not attached. The cast needs
      // the given view to be a ViewGroup.
      View replacementView = LayoutInflater.from(view.getContext()).inflate(getLayoutId(),
          (ViewGroup) view, false);
      viewRet = replacementView;
    }
    return viewRet;
  }

  public Context getContext() {
    return view.getContext();
  }

  protected abstract int getLayoutId();

  public View getView() {
    return view;
  }

  public void bind(BaseItem item) {
    // With the default ignoreNullData of true, a null item skips both binding and theming; a
    // subclass returning false lets binders receive null.
    if (!ignoreNullData() || item != null) {
      for (int i = 0; i < binders.size(); i++) {
        // A binder whose view id is not found is skipped, and the remaining binders still run.
        CardBinder binder = prepare(binders, i);
        if (binder != null) {
          binder.performBind(item);
        }
      }
      // Runs once after all binders, over the whole card tree.
      if (shouldTint()) {
        applyTheme(view);
      }
    }
  }

  private boolean shouldTint() {
    return tintEnabled && view != null && theme != null
        && !TextUtils.isEmpty(theme.getThemeName());
  }

  /**
   * @return whether this adapter ignores null data items.
   */
  protected boolean ignoreNullData() {
    return true;
  }

  /**
   * Resolves views the same way as bind, so each unbind sees its binder's current view and
   * presenter.
   */
  public void recycle() {
    for (int i = 0; i < binders.size(); i++) {
      CardBinder binder = prepare(binders, i);
      if (binder != null) {
        binder.unbind();
      }
    }
  }

  /**
   * Id 0 targets the card root, any other id is searched inside the card. On success the binder's
   * view and presenter are overwritten on every call; on a miss the id is logged in hex (id 255
   * logs "ff") and null is returned.
   */
  private CardBinder prepare(List<CardBinder> binders, int i) {
    int id = binders.get(i).viewId;
    View view = id == 0 ? this.view : this.view.findViewById(id);
    CardBinder cardBinder;
    if (view == null) {
      Log.w("CardPresenter", "IGNORED, VIEW ID NOT FOUND:"
          + Integer.toHexString(id));
      cardBinder = null;
    } else {
      cardBinder = binders.get(i);
      cardBinder.view = view;
      cardBinder.cardPresenter = this;
    }
    return cardBinder;
  }

  public ViewCache getViewCache() {
    return viewCache;
  }

  /**
   * Appends without removing, so several binders can share one view id; they run in insertion
   * order.
   */
  public CardPresenter addPresenter(int viewId, CardBinder binder) {
    return putBinder(viewId, binder, false);
  }

  public CardPresenter addPresenter(CardBinder binder) {
    return addPresenter(0, binder);
  }

  public CardPresenter replacePresenter(int viewId, CardBinder binder) {
    return putBinder(viewId, binder, true);
  }

  /**
   * With replace, every binder with the same view id is removed, and those that were ever bound
   * (view set) are unbound first. A null binder with replace only removes.
   */
  private CardPresenter putBinder(int viewId, CardBinder binder, boolean replace) {
    if (replace) {
      Iterator<CardBinder> iterator = this.binders.iterator();
      while (iterator.hasNext()) {
        CardBinder cardBinder = iterator.next();
        if (cardBinder.viewId == viewId) {
          if (cardBinder.view != null) {
            cardBinder.unbind();
          }
          iterator.remove();
        }
      }
    }
    if (binder != null) {
      binder.viewId = viewId;
      // The theme is captured at add time, so later reassignment of the presenter's theme is not
      // seen by binders already added.
      binder.theme = this.theme;
      binder.cardPresenter = this;
      this.binders.add(binder);
    }
    return this;
  }

  /**
   * Walks the tree recursively. Only ImageViews with the cover, image or icon id are changed:
   * ViewCompat.setAlpha gets .7f under "Night" and 1f otherwise. Containers get their children
   * themed before their own setTheme call.
   */
  private void applyTheme(View view) {
    if (view != null) {
      // An ImageView is never passed to Themeable.applyTheme, even if it implements Themeable, and
      // its children are not walked.
      if (view instanceof ImageView) {
        int viewId = view.getId();
        if (viewId == R.id.cover || viewId == R.id.image || viewId == R.id.icon) {
          if ("Night".equals(theme.getThemeName())) {
            ViewCompat.setAlpha(view, .7f);
          } else {
            ViewCompat.setAlpha(view, 1f);
          }
        }
      } else {
        if (view instanceof ViewGroup) {
          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            applyTheme(((ViewGroup) view).getChildAt(i));
          }
        }

        if (view instanceof Themeable) {
          ((Themeable) view).applyTheme(theme.getThemeName());
        }
      }
    }
  }
}
