/*
 * Ties each screen to the framework's services. onCreate looks up the optional Logger, and onStart
 * and onStop report to it whether the screen is showing. onAttachFragment copies page extras into
 * framework fragments' arguments, and the pages map lets fragments with the same key share one
 * loaded Page. openUrl starts the generic card screen for a URL.
 */
package com.brarofen.nirvana.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.PageProvider;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's activities. Its fragments share their pages by key through it, and get the
 * page extras of its intent (the api_url and intent_uri DefaultActionHandler puts, a title, a
 * theme) as arguments where theirs have none. A launch that opens it is logged from its intent.
 */
public class NirvanaActivity extends FragmentActivity implements PageProvider {

  private static final String[] PAGE_EXTRAS = {"api_url", "intent_uri", "theme_name", "title"};

  private final Map<String, Page> pages = new HashMap<String, Page>();
  private Logger logger;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logging is optional, as for the cards: without a Logger service nothing is logged. A screen
    // recreated from its saved state was opened before.
    logger = Nirvana.getService(Logger.class);
    if (logger != null && savedInstanceState == null) {
      logger.logLaunch(getIntent());
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (logger != null) {
      logger.setScreenStarted(true);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (logger != null) {
      logger.setScreenStarted(false);
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    Bundle extras = getIntent().getExtras();
    // Only NirvanaFragment instances get the extras; without extras there is nothing to copy.
    if (!(fragment instanceof NirvanaFragment) || extras == null) {
      return;
    }
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
      fragment.setArguments(args);
    }
    for (String key : PAGE_EXTRAS) {
      // The fragment's own value wins: an intent api_url of "a" fills a fragment that has none,
      // but a fragment already set to "b" keeps "b".
      if (!args.containsKey(key) && extras.containsKey(key)) {
        // Extras are copied as strings, so getString yields null for a value stored with another
        // type.
        args.putString(key, extras.getString(key));
      }
    }
  }

  @Override
  public Page getPage(String key) {
    return pages.get(key);
  }

  /**
   * The page kept under the given page's key, else the given page, kept from now on. A page
   * without a key is not kept.
   */
  @Override
  public Page resolvePage(Page defaultPage) {
    String key = defaultPage.getKey();
    if (key == null) {
      return defaultPage;
    }
    // The first page given for a key is kept, and later pages with that key give way to it. Since
    // ApiPage's key is its URL, two fragments on the same URL end up sharing one ApiPage.
    if (!pages.containsKey(key)) {
      pages.put(key, defaultPage);
    }
    return pages.get(key);
  }

  /**
   * Opens the cards at url as a new page.
   */
  public void openUrl(String url) {
    Intent intent = new Intent(this, NirvanaCommonActivity.class);
    intent.putExtra("api_url", url);
    startActivity(intent);
  }
}
