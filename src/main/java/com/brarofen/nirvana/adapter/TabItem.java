/*
 * A plain holder read by TabPagerAdapter, which copies args and adds intent as intent_uri before
 * building the tab's fragment.
 */
package com.brarofen.nirvana.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title, and the fragment it shows with that fragment's arguments; intent
 * is the page's intent uri.
 */
public class TabItem {

  final String title;
  final Class<? extends Fragment> fragmentClass;
  final String intent;
  /**
   * May be null; the adapter then starts from an empty Bundle.
   */
  final Bundle args;

  public TabItem(String title, Class<? extends Fragment> fragmentClass, String intent,
      Bundle args) {
    this.title = title;
    this.fragmentClass = fragmentClass;
    this.intent = intent;
    this.args = args;
  }
}
