/*
 * Builds a section card from nirvana_section_bottom_more. Title and subtitle get field binders,
 * and the container gets a holder. The cover gets a thumbnail binder, CardTitleBinder is built
 * with false, the root gets the provider's holder, and the root background is themed.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ContainerCardHolder;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.card.CardTitleBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class BottomMoreCard extends CardPresenter {

  public BottomMoreCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.container, new ContainerCardHolder())
        .addPresenter(R.id.cover, new ThumbnailBinder())
        .addPresenter(new CardTitleBinder(false))
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_section_bottom_more;
  }

}
