/*
 * Two notifications, called in the order a close happens.
 */
package com.brarofen.nirvana.view;

/**
 * Told when a SwipeBackContainer's content starts sliding away and when it has gone.
 */
public interface CloseCallback {

  void onCloseStart();

  void onClosed();

}
