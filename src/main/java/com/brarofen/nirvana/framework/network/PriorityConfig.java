/*
 * Read by Request.getPriority; a request without one keeps Volley's default priority.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.Request.Priority;

/**
 * The queue priority a request is sent with.
 */
public class PriorityConfig {

  final Priority priority;

  public PriorityConfig(Priority priority) {
    this.priority = priority;
  }
}
