/*
 * Holds objects under int keys so a Bundle can carry just the key instead of the object. Taking an
 * object removes it, so each stored object can be taken once.
 */
package com.brarofen.nirvana.intent;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * 一个动态的集合，用于临时存放一系列的对象，可以通过取出的方式获取到对象；
 * 常用于Intent上传递数据，如把大的对象转换成一个int的id；
 * 
 *
 */
public class ObjectRegistry {

  private SparseArray<Object> objects = new SparseArray<Object>();
  /**
   * Starts at 0 and only grows, so add never hands out the same key twice within one registry.
   */
  private int nextKey;

  public int add(Object object) {
    objects.append(nextKey, object);
    return nextKey++;
  }

  /**
   * Negative keys are ignored, so the -1 that a missing bundle entry yields stores nothing.
   */
  public void put(int key, Object object) {
    if (key >= 0)
      objects.append(key, object);
  }

  public void putInBundle(Bundle bundle, Object object) {
    putInBundleKey("object", bundle, object);
  }

  public void putInBundleKey(String key, Bundle bundle, Object object) {
    put(getIdFromBundleKey(key, bundle), object);
  }

  public int putIdInBundle(Object object, Bundle bundle) {
    return putIdInBundleKey(object, "object", bundle);
  }

  public int putIdInBundleKey(Object object, String key, Bundle bundle) {
    int id = add(object);
    bundle.putInt(key, id);
    return id;
  }

  public int getIdFromBundleKey(String key, Bundle bundle) {
    return bundle.getInt(key, -1);
  }

  /**
   * Returns null for an unknown key, including the -1 from a missing bundle entry.
   */
  public Object take(int key) {
    Object object = objects.get(key);
    objects.remove(key);
    return object;
  }

  public Object takeFromBundle(Bundle bundle) {
    return takeFromBundleKey("object", bundle);
  }

  public Object takeFromBundleKey(String key, Bundle bundle) {
    int id = bundle.getInt(key, -1);
    Object object = take(id);
    return object;
  }

}
