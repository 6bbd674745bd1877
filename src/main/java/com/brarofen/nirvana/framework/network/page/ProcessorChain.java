/*
 * Joins two DataProcessors into one, so code that holds a single processor can run both in turn
 * and reset both together.
 */
package com.brarofen.nirvana.framework.network.page;

import java.util.List;

/**
 * Two processors run one after the other, the first one's output being the second one's input.
 */
public class ProcessorChain<T> implements DataProcessor<T> {

  private final DataProcessor<T> first;
  private final DataProcessor<T> second;

  private ProcessorChain(DataProcessor<T> first, DataProcessor<T> second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Returns the chain as a plain DataProcessor, so chains nest: combine(combine(a, b), c) runs a,
   * then b, then c.
   */
  public static <T> DataProcessor<T> combine(DataProcessor<T> first, DataProcessor<T> second) {
    return new ProcessorChain<T>(first, second);
  }

  @Override
  public List<T> process(List<T> items) {
    return second.process(first.process(items));
  }

  @Override
  public void reset() {
    // Both are reset, first then second, so neither keeps state from the previous list.
    first.reset();
    second.reset();
  }
}
