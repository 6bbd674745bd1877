/*
 * Lets the app chain register calls while building the NirvanaConfig it passes to init.
 */
package com.brarofen.nirvana;

/**
 * Collects the app's services in a chain of register calls; the chain's result is the
 * NirvanaConfig itself.
 */
public class NirvanaConfigBuilder extends NirvanaConfig {

  @Override
  public NirvanaConfigBuilder register(Object service) {
    // Returning this as the builder type keeps a chain of register calls going.
    super.register(service);
    return this;
  }

  /**
   * Registers the service under the given class only.
   */
  public NirvanaConfigBuilder register(Class<?> klass, Object service) {
    putService(klass, service);
    return this;
  }
}
