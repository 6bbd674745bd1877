package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * A title and subtitle card whose root uses the card background color as its theme default.
 */
public class DescriptionViewHolder extends CardPresenter {

  public DescriptionViewHolder(ViewGroup viewGroup, CardContext cardContext) {
    super(viewGroup, cardContext);

    // addPresenter returns the holder, so the calls chain. The root presenter is created fresh
    // from the CardHolderProvider service for each holder.
    addPresenter(Res.IdRes.title, new CardFieldBinder())
        .addPresenter(Res.IdRes.sub_title, new CardFieldBinder())
        .addPresenter(Res.IdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(Res.IdRes.root, ThemeType.BACKGROUND,
                Res.Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_description;
  }

}
