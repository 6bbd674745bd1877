/*
 * Wraps a ViewCache with one cursor, current, that find moves and every setter reads. Calls run in
 * chain order: a setter acts on whatever the last find or addView picked. A missing view turns
 * each following setter into a no-op until the next find. The typed getters and setters cast
 * current, so they expect the matching widget class.
 */
package com.brarofen.nirvana;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A binder's chained view helper: find(id) picks a view under the binder's view, and each other
 * call acts on the picked view and returns this. A view the layout lacks is skipped, as exists()
 * tells.
 */
public class ViewQuery {

  private final ViewCache views;
  private View current;

  ViewQuery(ViewCache views) {
    this.views = views;
    // Until the first find, calls act on the binder's root view.
    this.current = views.getRoot();
  }

  public ViewQuery find(int id) {
    // A miss sets current to null rather than keeping the previous view, so a chain never styles
    // the wrong view.
    current = views.findView(id);
    return this;
  }

  public boolean exists() {
    return current != null;
  }

  public View view() {
    return current;
  }

  public ImageView imageView() {
    // Throws ClassCastException if the picked view is not an ImageView, and returns null when
    // nothing is picked.
    return (ImageView) current;
  }

  public TextView textView() {
    return (TextView) current;
  }

  public CompoundButton compoundButton() {
    return (CompoundButton) current;
  }

  public ViewQuery visibility(int visibility) {
    if (current != null) {
      current.setVisibility(visibility);
    }
    return this;
  }

  public ViewQuery visible() {
    return visibility(View.VISIBLE);
  }

  public ViewQuery invisible() {
    return visibility(View.INVISIBLE);
  }

  public ViewQuery gone() {
    return visibility(View.GONE);
  }

  public ViewQuery text(CharSequence text) {
    if (current != null) {
      ((TextView) current).setText(text);
    }
    return this;
  }

  public ViewQuery textAppearance(int style) {
    if (current != null) {
      ((TextView) current).setTextAppearance(current.getContext(), style);
    }
    return this;
  }

  public ViewQuery image(int drawable) {
    if (current != null) {
      ((ImageView) current).setImageResource(drawable);
    }
    return this;
  }

  /**
   * A drawable or colour resource.
   */
  public ViewQuery background(int res) {
    if (current != null) {
      current.setBackgroundResource(res);
    }
    return this;
  }

  public ViewQuery padding(int left, int top, int right, int bottom) {
    if (current != null) {
      current.setPadding(left, top, right, bottom);
    }
    return this;
  }

  public ViewQuery layoutParams(ViewGroup.LayoutParams params) {
    if (current != null) {
      current.setLayoutParams(params);
    }
    return this;
  }

  public ViewQuery clicked(View.OnClickListener listener) {
    if (current != null) {
      current.setOnClickListener(listener);
    }
    return this;
  }

  public ViewQuery checked(boolean checked) {
    if (current != null) {
      ((CompoundButton) current).setChecked(checked);
    }
    return this;
  }

  public boolean isChecked() {
    // A missing view reads as unchecked.
    return current != null && ((CompoundButton) current).isChecked();
  }

  /**
   * Adds the child to the picked view group; the child is then the picked view.
   */
  public ViewQuery addView(View child, int index) {
    ((ViewGroup) current).addView(child, index);
    // Moving the cursor lets the chain go on to style the added child.
    current = child;
    return this;
  }
}
