/*
 * Builds the article provider card from nirvana_article_provider. Icon, title, description and
 * action button each get a CardFieldBinder, the root gets the holder created by the
 * CardHolderProvider service, and the root background is themed with nirvana_card_bg.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class ArticleProviderCard extends CardPresenter {

  /**
   * Takes a View rather than a ViewGroup. CardFactory passes its parent ViewGroup here, which
   * compiles because a ViewGroup is a View.
   */
  public ArticleProviderCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.action_button, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
            R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_article_provider;
  }

}
