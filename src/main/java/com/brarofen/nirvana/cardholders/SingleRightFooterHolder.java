/*
 * Presenter for the single-right-footer card. Title and action button bind through
 * CardFieldBinder, an ActionButtonBinder is added without an id, and the root background is themed
 * with the card color.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ActionButtonBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleRightFooterHolder extends CardPresenter {

  public SingleRightFooterHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.footer_root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create())
        .addPresenter(new ActionButtonBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_right_footer;
  }
}
