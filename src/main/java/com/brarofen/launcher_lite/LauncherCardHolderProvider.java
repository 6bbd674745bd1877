/*
 * Hands the card framework its binders: a fresh AppLaunchCard on every create() call, with no
 * state kept between calls.
 */
package com.brarofen.launcher_lite;

import com.brarofen.launcher_lite.card.AppLaunchCard;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.card.CardHolderProvider;

/**
 * Every holder requested from this provider is a new AppLaunchCard.
 */
public class LauncherCardHolderProvider implements CardHolderProvider {

  @Override
  public CardBinder create() {
    return new AppLaunchCard();
  }

}
