/*
 * Read by Request.parseNetworkResponse, which adds the two spans to the current time when force is
 * set; without force the config changes nothing.
 */
package com.brarofen.nirvana.framework.network;

/**
 * How long a response stays in the request cache. With force set, the times given here replace
 * what the response's own cache headers say.
 */
public class CacheConfig {

  final boolean force;
  final long softTtl;
  final long ttl;

  /**
   * softTtl: after it the cached response is shown and fetched again; ttl: after it the cached
   * response is not used. Both in milliseconds from the response.
   */
  public CacheConfig(boolean force, long softTtl, long ttl) {
    this.force = force;
    this.softTtl = softTtl;
    this.ttl = ttl;
  }
}
