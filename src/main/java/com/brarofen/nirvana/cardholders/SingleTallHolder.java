/*
 * Presenter for the tall single card. Seven fields bind through their own CardFieldBinder
 * instances, the root gets the provider presenter, and the root background takes the card color
 * theme.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleTallHolder extends CardPresenter {

  public SingleTallHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.description, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.tag, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create());
    // R.id.tag is registered twice, once above with CardFieldBinder and here with
    // TagVisibilityBinder. The second binder makes the tag INVISIBLE when the model's summary is
    // empty, so the tag still holds its space.
    addPresenter(R.id.tag, new TagVisibilityBinder(this));
    // ThemeBinding takes no id of its own; the root id is carried inside its ThemeAttribute.
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tall;
  }
}
