/*
 * Builds a section card from nirvana_section_auto_top_header. Title, subtitle and cover have
 * binders, the container has two holders, two binders take no view id, and the root gets the
 * provider's holder. Unlike BottomMoreCard, it has no themed background and uses CardTitleBinder's
 * no-argument constructor.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ContainerCardHolder;
import com.brarofen.nirvana.card.SectionCardHolder;
import com.brarofen.nirvana.card.SectionItemsCardHolder;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.card.CardTitleBinder;
import com.brarofen.nirvana.R;

public class AutoTopHeaderCard extends CardPresenter {

  public AutoTopHeaderCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // R.id.container gets two presenters, section items first and then the container holder.
    // CardTitleBinder and SectionCardHolder take no id.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.cover, new ThumbnailBinder())
        .addPresenter(R.id.container, new SectionItemsCardHolder())
        .addPresenter(R.id.container, new ContainerCardHolder())
        .addPresenter(new CardTitleBinder())
        .addPresenter(new SectionCardHolder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_section_auto_top_header;
  }

}
