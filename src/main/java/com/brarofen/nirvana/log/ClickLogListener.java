/*
 * Splits a click into the subclass's handleClick and a logging step. logClick stores the view's
 * log data with the Logger service, and onClick sends that data after a handled click.
 */
package com.brarofen.nirvana.log;

import android.view.View;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.BaseItem;

/**
 * A click listener that logs the clicks it handles, with what logClick attached to the view and,
 * when given one, the item the view shows.
 */
public abstract class ClickLogListener implements View.OnClickListener {

  private final BaseItem item;

  public ClickLogListener() {
    // Clicks handled through this form carry no item, so the Logger sends them without the item
    // packages.
    this(null);
  }

  public ClickLogListener(BaseItem item) {
    this.item = item;
  }

  /**
   * Returns whether the click was handled; only a handled click is logged.
   */
  public abstract boolean handleClick(View view);

  /**
   * Attaches what a click on the view logs. Returns this listener, ready to be set on the view.
   */
  public ClickLogListener logClick(View view, String module, ViewLogPackage.Element element,
      ViewLogPackage.Action action, String name, Object extra) {
    // The Logger is looked up on each call. With no Logger service, nothing is attached and the
    // listener is still returned.
    Logger logger = Nirvana.getService(Logger.class);
    if (logger != null) {
      logger.setViewLog(view, module, element, action, name, extra).setModelLog(view, item);
    }
    return this;
  }

  @Override
  public void onClick(View view) {
    Logger logger = Nirvana.getService(Logger.class);
    // handleClick always runs first, whether or not a Logger exists, so clicks keep working
    // without logging.
    if (handleClick(view) && logger != null) {
      logger.send(view);
    }
  }
}
