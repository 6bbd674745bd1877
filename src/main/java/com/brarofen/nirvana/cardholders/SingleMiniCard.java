/*
 * Presents a single mini card. Field binders fill the title, subtitle, badge, icon, action button,
 * symbol and description, and the provider-created holder goes on the root. CardTitleMarginBinder
 * then adjusts the title and button margins and the description and symbol visibility. A theme
 * binding sets the root background to nirvana_card_bg.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleMiniCard
    extends CardPresenter {

  public SingleMiniCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.symbol, new CardFieldBinder());
    addPresenter(R.id.description, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());

    // CardTitleMarginBinder casts the title and action-button layout params to RelativeLayout
    // params, so nirvana_single_mini must place those views in a RelativeLayout.
    addPresenter(new CardTitleMarginBinder());
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_mini;
  }
}
