package com.brarofen.nirvana;

import com.brarofen.nirvana.framework.network.page.ListPage;

public interface PageProvider {
  /**
   * getPage looks a page up by key; resolvePage is handed the default page to return or replace.
   */
  public ListPage getPage(String key);
  public ListPage resolvePage(ListPage defaultPage);
}
