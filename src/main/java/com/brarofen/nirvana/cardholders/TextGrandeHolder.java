package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.HeaderFooterBinder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Text card with a title, description, image, header and footer.
 */
public class TextGrandeHolder extends CardPresenter {

  public TextGrandeHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // Header and footer both use HeaderFooterBinder. The provider holder is attached to root, and
    // root's background is themed with nirvana_card_bg.
    addPresenter(Res.IdRes.title, new CardFieldBinder()).
            addPresenter(Res.IdRes.description, new CardFieldBinder()).
            addPresenter(Res.IdRes.image, new CardFieldBinder()).
            addPresenter(Res.IdRes.header, new HeaderFooterBinder()).
            addPresenter(Res.IdRes.footer, new HeaderFooterBinder()).
            addPresenter(Res.IdRes.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create()).
            addPresenter(new ThemeBinding(new ThemeAttribute(Res.IdRes.root, ThemeType.BACKGROUND, Res.Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return Res.LayoutRes.nirvana_text_grande;
  }
}
