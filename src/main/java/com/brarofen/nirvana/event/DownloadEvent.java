/*
 * Carries only its type, fixed at construction; DOWNLOAD_INFO_LOADED is the only type it can have.
 */
package com.brarofen.nirvana.event;

/**
 * Posted on the EventBus about the downloads as a whole; install buttons refresh their state on
 * it.
 */
public class DownloadEvent {

  public enum Type {
    // The downloads that earlier runs left in the download directory are known.
    DOWNLOAD_INFO_LOADED
  }

  public final Type type;

  public DownloadEvent(Type type) {
    this.type = type;
  }
}
