/*
 * The logging object the app fetches as a service. Clicks need calls in order: setViewLog and
 * setModelLog attach data to a view, and send(view) later reads that data back. logCardShow uses
 * the same item map. Launch logging depends on setScreenStarted being called in pairs as screens
 * start and stop, and on logLaunch running before the new screen counts itself. Events about an
 * item go through sendEvent, where subclasses supply the card, content, feed and resource
 * packages.
 */
package com.brarofen.nirvana.log;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarofen.logv3.LogService;
import com.brarofen.logv3.model.packages.CardPackage;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.FeedPackage;
import com.brarofen.logv3.model.packages.LaunchSourcePackage;
import com.brarofen.logv3.model.packages.ResourcePackage;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.ViewLogUtils;
import com.brarofen.nirvana.model.BaseItem;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns launches, clicks, actions, page shows and card shows into log events for the LogService.
 * An event about an item carries the packages the create* hooks build for it; this base builds
 * none.
 */
public abstract class Logger {

  /**
   * Package-private so that EventTracker can send to it directly.
   */
  final LogService logService;
  // Weak keys, so a view that is gone takes its item with it.
  private final Map<View, BaseItem> viewItems = new WeakHashMap<View, BaseItem>();
  // How many of the app's screens are started: a screen created while none is was opened by a
  // launch from outside the app, not from another of its screens (so the guide opening explore is
  // no second launch).
  private int startedScreens;

  public Logger(Context context, LogService logService) {
    this.logService = logService;
  }

  protected ResourcePackage createResourcePackage(BaseItem item) {
    return null;
  }

  protected FeedPackage createFeedPackage(BaseItem item) {
    return null;
  }

  protected ContentPackage createContentPackage(BaseItem item) {
    return null;
  }

  protected CardPackage createCardPackage(BaseItem item) {
    return null;
  }

  /**
   * Attaches what a click on the view logs; send(view) logs it.
   */
  public Logger setViewLog(View view, String module, ViewLogPackage.Element element,
      ViewLogPackage.Action action, String name, Object extra) {
    // Builds a ViewLogPackage from the module, element, action and name, and stores it on the view
    // for send to read back.
    ViewLogUtils.setLogPackage(view, new ViewLogPackage.Builder().module(module).element(element)
        .action(action).name(name).build());
    return this;
  }

  /**
   * Attaches the item a click on the view is about.
   */
  public Logger setModelLog(View view, BaseItem item) {
    // A later item for the same view replaces the earlier one. A null item makes the view's clicks
    // log without item packages.
    viewItems.put(view, item);
    return this;
  }

  /**
   * Logs a click on the view with what was attached to it; a view with nothing attached logs
   * nothing.
   */
  public void send(View view) {
    ViewLogPackage viewLog = ViewLogUtils.getLogPackage(view);
    if (viewLog != null) {
      // The item may be null, in which case sendEvent leaves out the item packages.
      sendEvent("click", viewLog, viewItems.get(view));
    }
  }

  /**
   * Logs an action taken on an item outside a click, such as a share from a menu.
   */
  public void logAction(String module, ViewLogPackage.Action action, String name, Object extra,
      BaseItem item) {
    sendEvent("action",
        new ViewLogPackage.Builder().module(module).action(action).name(name).build(), item);
  }

  /**
   * Logs that the page at uri was shown, and marks the page's view with it.
   */
  public void logImpression(View pageView, String uri) {
    ViewLogUtils.setLogUri(pageView, uri);
    // The page view is marked before the event goes out, and the event carries only the URI.
    logService.send("page_show", uri);
  }

  /**
   * Logs the launch that opened a screen with the intent, from the source the LaunchLogger finds
   * in it; nothing when another screen is started or the intent names no source.
   */
  public void logLaunch(Intent intent) {
    // With a LogService that is not a LaunchLogger, no launch is ever logged.
    if (startedScreens == 0 && logService instanceof LaunchLogger) {
      LaunchSourcePackage source = ((LaunchLogger) logService).getLaunchSource(intent);
      if (source != null) {
        logService.send("launch", source);
      }
    }
  }

  public void setScreenStarted(boolean started) {
    // For example, opening the app from outside finds a count of 0 and logs the launch, and the
    // screen's start then makes the count 1. The guide opening explore then sees 1 and logs
    // nothing.
    startedScreens += started ? 1 : -1;
  }

  /**
   * Logs that the card view came on screen, with the packages a click on it carries; false, and
   * nothing logged, for a view with no item attached.
   */
  public boolean logCardShow(View cardView) {
    BaseItem item = viewItems.get(cardView);
    if (item != null) {
      // A card show sends no view log, only the item's packages.
      sendEvent("card_show", null, item);
    }
    return item != null;
  }

  private void sendEvent(String event, ViewLogPackage viewLog, BaseItem item) {
    // Without an item, only the view log goes out, so the create hooks run only when an item is
    // known. Each hook may return null, as the base class's hooks do.
    if (item == null) {
      logService.send(event, viewLog);
    } else {
      logService.send(event, viewLog, createCardPackage(item), createContentPackage(item),
          createFeedPackage(item), createResourcePackage(item));
    }
  }
}
