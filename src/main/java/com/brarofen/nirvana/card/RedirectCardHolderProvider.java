/*
 * Provider that builds a new RedirectCardHolder each time create is called.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;

public class RedirectCardHolderProvider implements CardHolderProvider {

  @Override
  public CardBinder create() {
    return new RedirectCardHolder();
  }

}
