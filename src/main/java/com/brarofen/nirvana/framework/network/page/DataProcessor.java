/*
 * Page.processItems calls reset only for a REFRESH, so any state a processor keeps between pages
 * starts over with each first page.
 */
package com.brarofen.nirvana.framework.network.page;

import java.util.List;

/**
 * Turns the items a page loaded into the items it shows: filters, reorders, expands or rewrites
 * them. A page resets its processor before the items of a first page.
 */
public interface DataProcessor<T> {

  List<T> process(List<T> items);

  void reset();
}
