// Stand-in for the maker's analytics library (com.brarofen.logv3): a pager adapter's pages.
package com.brarofen.logv3.toolkit;

import android.support.v4.app.Fragment;

/**
 * The fragment shown at a pager position.
 */
public interface PagerFragmentProvider {

  Fragment getFragment(int index);
}
