/*
 * Builds a card presenter for a card type by asking three factories in a fixed order and taking
 * the first answer that is not an EmptyViewHolder. Two types get their presenters adjusted before
 * they are returned. If every factory declines, a switch maps a few types to built-in cards and
 * anything else to an EmptyViewHolder.
 */
package com.brarofen.nirvana.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.cardholders.AppAttachMiddleCard;
import com.brarofen.nirvana.cardholders.CardFactory;
import com.brarofen.nirvana.cardholders.EmptyViewHolder;
import com.brarofen.nirvana.cardholders.ExtendedViewHolderFactory;
import com.brarofen.nirvana.cardholders.FeedPicCard;
import com.brarofen.nirvana.cardholders.HorizontalRecyclerCard;
import com.brarofen.nirvana.cardholders.SingleVideoAttachMiddleHolder;

import java.util.ArrayList;
import java.util.List;

public class CompositeItemHolderFactory implements CardPresenterFactory {

  private List<CardPresenterFactory> factories;

  /**
   * Order matters: an earlier factory wins any type that a later one also handles.
   */
  public CompositeItemHolderFactory() {
    factories = new ArrayList<CardPresenterFactory>();
    factories.add(new ViewHolderFactory());
    factories.add(new CardFactory());
    // for extended card
    factories.add(new ExtendedViewHolderFactory());
  }

  @Override
  public CardPresenter createViewHolder(ViewGroup parent, int cardType, CardContext context) {
    for (CardPresenterFactory factory : factories) {
      CardPresenter cardPresenter = factory.createViewHolder(parent, cardType, context);
      // An EmptyViewHolder from a factory means that factory does not know the type, so the loop
      // moves on to the next.
      if (!(cardPresenter instanceof EmptyViewHolder)) {
        // Type 137 gains a ListVisibilityBinder on the play view alongside its existing
        // presenters, while type 1024 has the presenter on its attach action button swapped for an
        // InstallButtonBinder.
        switch (cardType) {
          case 137:
            cardPresenter.addPresenter(R.id.play, new ListVisibilityBinder());
            break;
          case 1024:
            cardPresenter.replacePresenter(R.id.attach_action_button, new InstallButtonBinder());
            break;
        }
        return cardPresenter;
      }
    }
    // Reached only when all factories declined; for example type 53 gives a
    // HorizontalRecyclerCard, and an unlisted type gets an EmptyViewHolder.
    switch (cardType) {
      case 10:
        return new AppAttachMiddleCard(parent, context);
      case 17:
      case 135:
        return new SingleVideoAttachMiddleHolder(parent, context);
      case 18:
      case 134:
        return new FeedPicCard(parent, context);
      case 52:
      case 53:
      case 54:
      case 55:
        return new HorizontalRecyclerCard(parent, context);
      default :
        return new EmptyViewHolder(parent);
    }
  }
}
