/*
 * Presents a lite info card. Title, icon, description and subtitle go through CardFieldBinder, and
 * the background gets a ThumbnailBinder. The root carries both the provider's card holder and a
 * LiteInfoBinder, which sizes the card and toggles the mask, icon and description.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.model.BaseItem;

public class LiteInfoViewHolder extends CardPresenter {

  public LiteInfoViewHolder(ViewGroup viewGroup, CardContext cardContext) {
    super(viewGroup, cardContext);

    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.background, new ThumbnailBinder(false))
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.root, new LiteInfoBinder());
  }

  /**
   * Adds nothing to the superclass bind; the data reaches the registered presenters unchanged.
   */
  @Override
  public void bind(BaseItem data) {
    super.bind(data);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_lite_info_item;
  }
  
}
