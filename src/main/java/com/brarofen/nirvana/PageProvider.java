/*
 * Looks up pages by key and resolves which page to use given a default.
 */
package com.brarofen.nirvana;

import com.brarofen.nirvana.framework.network.page.Page;

public interface PageProvider {
  public Page getPage(String key);
  public Page resolvePage(Page defaultPage);
}
