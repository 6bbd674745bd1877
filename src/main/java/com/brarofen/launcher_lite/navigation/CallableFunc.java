/*
 * Runs a Callable each time the deferred Observable is subscribed, wrapping its value in a
 * one-item Observable or its exception in an error Observable.
 */
package com.brarofen.launcher_lite.navigation;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func0;

final class CallableFunc<T> implements Func0<Observable<T>> {

  final Callable<T> callable;

  CallableFunc(Callable<T> callable) {
    this.callable = callable;
  }

  @Override
  public Observable<T> call() {
    return callSafely();
  }

  public Observable<T> callSafely() {
    Observable<T> result = null;
    try {
      result = Observable.just(callable.call());
    } catch (Exception e) {
      // a failing callable yields its error to the subscriber
      result = Observable.error(e);
    }
    return result;
  }
}
