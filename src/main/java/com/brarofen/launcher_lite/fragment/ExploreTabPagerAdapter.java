/*
 * Pager adapter for the explore tab host: TabPagerAdapter builds each page fragment, and this
 * subclass adds an expand processor to list fragments on the first two tabs.
 */
package com.brarofen.launcher_lite.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brarofen.launcher_lite.processor.ActionExpandProcessor;
import com.brarofen.launcher_lite.processor.ExpandFeedProcessor;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

class ExploreTabPagerAdapter extends TabPagerAdapter {

  final ExploreTabHostFragment fragment;

  public ExploreTabPagerAdapter(ExploreTabHostFragment fragment, Context context, FragmentManager fm) {
    super(context, fm);
    this.fragment = fragment;
  }

  @Override
  public Fragment getItem(int position) {
    // The base class creates the fragment; this method only adds to it.
    Fragment result = super.getItem(position);
    // Position 0 gets ActionExpandProcessor and position 1 gets ExpandFeedProcessor; other
    // positions are returned unchanged.
    switch (position) {
      case 0:
        // The instanceof check returns a fragment of another type at this position unchanged
        // instead of failing the cast.
        if (result instanceof NirvanaListFragment) {
          ((NirvanaListFragment) result).addProcessor(new ActionExpandProcessor());
        }
        break;
      case 1:
        if (result instanceof NirvanaListFragment) {
          ((NirvanaListFragment) result).addProcessor(new ExpandFeedProcessor());
        }
        break;
    }
    return result;
  }
}
