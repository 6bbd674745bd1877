// Stand-in for the maker's push library (com.brarofen.push2): there is no push server here.
package com.brarofen.push2;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Keeps the app's listener and handlers. A message comes in only through onMessage, which stands
 * where the push server's messages arrive.
 */
public class PushManager {

  private static final PushManager INSTANCE = new PushManager();

  private final SparseArray<PushHandler> handlers = new SparseArray<PushHandler>();
  private PushListener listener;

  public static PushManager getInstance() {
    return INSTANCE;
  }

  /**
   * The config's icons and device id are for notifications and the push server, neither of which
   * is here.
   */
  public synchronized void init(Context context, PushConfig config, PushListener listener) {
    this.listener = listener;
  }

  /**
   * The handler for messages of the given type; a later one replaces an earlier one.
   */
  public synchronized void registerHandler(PushHandler handler, int type) {
    handlers.put(type, handler);
  }

  /**
   * Hands a tapped message's intent to the listener when an enabled handler is registered for
   * its type; false when none took it.
   */
  public boolean onMessage(int type, Intent intent) {
    PushListener target;
    synchronized (this) {
      PushHandler handler = handlers.get(type);
      if (listener == null || handler == null || !handler.isEnabled()) {
        return false;
      }
      target = listener;
    }
    target.handleIntent(intent);
    return true;
  }
}
