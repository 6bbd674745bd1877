/*
 * Wraps a Callable in a cold Observable. The task runs once per subscription, and each subscriber
 * gets its return value, or the exception it throws as an error.
 */
package com.brarofen.launcher_lite.util;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Runs a task when subscribed to. The caller picks the thread with subscribeOn; the result is
 * delivered on that thread too, never moved to the main thread, since ModelCache waits on the
 * main thread for a database load to be delivered.
 */
public class RxHelper {

  public static <T> Observable<T> runAsync(Callable<T> task) {
    return Observable.fromCallable(task);
  }
}
