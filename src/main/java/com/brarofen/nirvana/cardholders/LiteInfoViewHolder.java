package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.model.BaseItem;

/**
 * A lite info card with text, an icon and a thumbnail background.
 */
public class LiteInfoViewHolder extends CardPresenter {

  public LiteInfoViewHolder(ViewGroup viewGroup, CardContext cardContext) {
    super(viewGroup, cardContext);

    // The root gets two presenters: the provider-created one and LiteInfoBinder, which sizes the
    // card and toggles the mask, icon and description.
    addPresenter(Res.IdRes.title, new CardFieldBinder())
        .addPresenter(Res.IdRes.icon, new CardFieldBinder())
        .addPresenter(Res.IdRes.description, new CardFieldBinder())
        .addPresenter(Res.IdRes.sub_title, new CardFieldBinder())
        .addPresenter(Res.IdRes.background, new ThumbnailBinder(false))
        .addPresenter(Res.IdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(Res.IdRes.root, new LiteInfoBinder());
  }

  @Override
  public void bind(BaseItem data) {
    // Only delegates. Binding behavior is unchanged from CardPresenter.
    super.bind(data);
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_lite_info_item;
  }
  
}
