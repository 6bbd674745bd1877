/*
 * Turns a list of TabItems into pager pages. getItem builds each fragment from its tab.
 * instantiateItem and destroyItem keep a map from position to fragment, so callers can reach the
 * fragment currently attached at a position.
 */
package com.brarofen.nirvana.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab pager, one fragment per TabItem; it keeps the fragment shown at each
 * position.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

  private final Context context;
  private final List<TabItem> tabs = new ArrayList<TabItem>();
  private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

  public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.context = context;
  }

  public void setTabs(List<TabItem> tabs) {
    this.tabs.clear();
    this.tabs.addAll(tabs);
    notifyDataSetChanged();
  }

  /**
   * A new fragment for the tab; its arguments carry the tab's intent uri.
   */
  @Override
  public Fragment getItem(int position) {
    TabItem tab = tabs.get(position);
    // Copying keeps the tab's own Bundle unchanged, so building the tab again starts from the same
    // arguments.
    Bundle args = tab.args == null ? new Bundle() : new Bundle(tab.args);
    if (!TextUtils.isEmpty(tab.intent)) {
      // The tab's intent overrides any intent_uri already in its args.
      args.putString("intent_uri", tab.intent);
    }
    // Fragment.instantiate needs the class to be public with an empty constructor.
    return Fragment.instantiate(context, tab.fragmentClass.getName(), args);
  }

  @Override
  public int getCount() {
    return tabs.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs.get(position).title;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The base returns the existing fragment when the manager still holds one, so the map also
    // covers fragments that were restored rather than built.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragments.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  /**
   * Null for a position whose page isn't made.
   */
  public Fragment getFragment(int position) {
    return fragments.get(position);
  }
}
