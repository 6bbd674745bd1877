/*
 * Keeps one map from class to service that every module writes and getService reads. register
 * spreads an instance over its whole type tree, while putService sets a single key.
 */
package com.brarofen.nirvana;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry of services looked up by class. A service registered by instance is found under its
 * own class, each of its superclasses and each of its interfaces; the last one registered under a
 * class wins.
 */
public abstract class ServiceModule {

  // Package-private so that NirvanaConfig's default modules can fill the same registry.
  Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

  public abstract void init(Context context);

  /**
   * Null when nothing is registered under the class.
   */
  public <T> T getService(Class<T> klass) {
    // Throws ClassCastException if putService stored an object under klass that is not a klass.
    return klass.cast(services.get(klass));
  }

  public void putService(Class<?> klass, Object service) {
    services.put(klass, service);
  }

  public ServiceModule register(Object service) {
    // A null service throws NullPointerException here.
    putUnderTypes(service.getClass(), service);
    return this;
  }

  private void putUnderTypes(Class<?> klass, Object service) {
    // Interfaces have no superclass, so the walk ends at them as at Object.
    if (klass == null || klass == Object.class) {
      return;
    }
    putService(klass, service);
    putUnderTypes(klass.getSuperclass(), service);
    // For an interface this loop still visits its superinterfaces, so a class implementing Api,
    // where Api extends Base, is found under both Api and Base.
    for (Class<?> type : klass.getInterfaces()) {
      putUnderTypes(type, service);
    }
  }
}
