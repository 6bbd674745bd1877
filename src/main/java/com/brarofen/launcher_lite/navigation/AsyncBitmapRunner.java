package com.brarofen.launcher_lite.navigation;

import com.brarofen.base.utils.ThreadPool;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs a callable on the normal-priority thread pool and delivers its result on the main thread.
 */
public class AsyncBitmapRunner {

  /**
   * Shared with BackgroundSubscribeFunc, which subscribes on this pool.
   */
  static Scheduler scheduler = Schedulers.from(ThreadPool.NORMAL_PRIOR_EXECUTOR);

  /**
   * Defer makes the callable run at subscribe time, on the pool thread rather than the caller's.
   */
  public static <T> Observable<T> runAsync(Callable<T> callable) {
    return Observable.defer(new CallableFunc<T>(callable)).compose(AsyncBitmapRunner.<T>asyncTransformer());
  }

  private static <T> Observable.Transformer<T, T> asyncTransformer() {
    return new BackgroundSubscribeFunc();
  }
}
