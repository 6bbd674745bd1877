/*
 * Builds each detail tab's fragment through TabPagerAdapter and adjusts it before returning it.
 * List fragments get a hidden toolbar and two extra processors. Every fragment's arguments get the
 * intent URI when one is present, plus a view config whose first space follows the header state.
 */
package com.brarofen.launcher_lite.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarofen.launcher_lite.processor.PreTypePipeline;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

class DetailPagerAdapter extends TabPagerAdapter {
  final AppDetailFragment      fragment;

  DetailPagerAdapter(AppDetailFragment outerInstance, Context context, android.support.v4.app.FragmentManager fragmentManager) {
    super(context, fragmentManager);
    fragment = outerInstance;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment f = super.getItem(position);
    if (f instanceof NirvanaListFragment) {

      ((NirvanaListFragment) f).setHideToolbar(true);
      ((NirvanaListFragment) f).addProcessor(new TodayFlattenProcessor());
      ((NirvanaListFragment) f).addProcessor(new PreTypePipeline());
    }

    // Existing arguments are extended rather than replaced, so values the base class set are kept.
    Bundle args = f.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    if (fragment.intentUri != null) {
      args.putString("intent_uri", fragment.intentUri);
    }
    NirvanaListFragment.ViewConfig config = new NirvanaListFragment.ViewConfig();
    // firstSpace is expandedHeight while the header is shown and collapseDistance otherwise, read
    // when the fragment is built.
    config.firstSpace = fragment.isHeaderShown ? AppDetailFragment.expandedHeight : AppDetailFragment.collapseDistance;
    args.putSerializable("extra_config", config);
    f.setArguments(args);

    return f;
  }
}
