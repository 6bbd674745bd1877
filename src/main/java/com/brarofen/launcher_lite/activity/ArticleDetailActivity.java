/*
 * Shows the article pager as the full content view. Its arguments are built from the intent_uri
 * and api_url extras plus all other extras. The activity also holds a Page that callers can get
 * and set.
 */
package com.brarofen.launcher_lite.activity;

import android.os.Bundle;

import com.brarofen.launcher_lite.fragment.ArticleDetailPagerFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;

public class ArticleDetailActivity extends NirvanaActivity {
  private Page page;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arg = NirvanaListFragment.createArguments(
        getIntent().getStringExtra("intent_uri"), getIntent().getStringExtra("api_url"));
    // Extras are merged after the base arguments, so an extra whose key matches one that
    // createArguments wrote replaces it.
    arg.putAll(getIntent().getExtras());
    ArticleDetailPagerFragment articleDetailPagerFragment = new ArticleDetailPagerFragment();
    articleDetailPagerFragment.setArguments(arg);
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, articleDetailPagerFragment).commit();
  }

  public Page getPage() {
    return page;
  }

  /**
   * Keeps the page the articles come from, so the pager finds it again when it is recreated.
   */
  public void setPage(Page page) {
    this.page = page;
  }
}
