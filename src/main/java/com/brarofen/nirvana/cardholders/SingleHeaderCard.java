/*
 * Presents a single header card. Field binders fill the icon, title, action button, description
 * and subtitle, then SingleHeaderVisibilityBinder decides which of those views show. The
 * provider-created holder sits on header_root rather than root, while the theme binding colors
 * root with nirvana_card_bg. getLayoutId names nirvana_single_header.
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

public class SingleHeaderCard
    extends CardPresenter {

  public SingleHeaderCard(ViewGroup container, CardContext context) {
    super(container, context);

    addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.header_root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new SingleHeaderVisibilityBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));

  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_header;
  }
}
