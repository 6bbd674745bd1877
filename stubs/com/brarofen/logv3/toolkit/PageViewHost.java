// Stand-in for the maker's analytics library (com.brarofen.logv3): an activity told of page views.
package com.brarofen.logv3.toolkit;

/**
 * Told after a page view of one of its pages was logged.
 */
public interface PageViewHost {

  void onPageViewLogged();
}
