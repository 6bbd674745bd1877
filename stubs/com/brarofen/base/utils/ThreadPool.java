// Stand-in for the maker's base library (com.brarofen.base): the shared background thread pool.
package com.brarofen.base.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {

  /**
   * Background work at normal priority, on a fixed set of threads.
   */
  public static final Executor NORMAL_PRIOR_EXECUTOR = Executors.newFixedThreadPool(4);

  public static void execute(Runnable task) {
    NORMAL_PRIOR_EXECUTOR.execute(task);
  }
}
