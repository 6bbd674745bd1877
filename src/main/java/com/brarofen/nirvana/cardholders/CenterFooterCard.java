/*
 * Builds a centred footer card from nirvana_single_center_footer. Title and action button get
 * field binders, and the provider's holder sits on R.id.footer_root. ActionButtonBinder is added
 * without a view id, and the root background is themed with nirvana_card_bg.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.ActionButtonBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class CenterFooterCard extends CardPresenter {

  public CenterFooterCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // The holder goes on R.id.footer_root, but the theme paints R.id.root. The action button has
    // both a field binder and ActionButtonBinder.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.footer_root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ActionButtonBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    // This layout must hold both R.id.footer_root and R.id.root, because the holder and the theme
    // target different views.
    return R.layout.nirvana_single_center_footer;
  }
}
