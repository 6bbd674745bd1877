/*
 * Builds the middle article card from nirvana_single_article_middle. It adds field binders per
 * view, then the provider's holder and ArticleMiddleBinder both on R.id.root, then publish info
 * and a themed card background on the root.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishInfoBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class ArticleMiddleCard extends CardPresenter {

  public  ArticleMiddleCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // ArticleMiddleBinder follows the root holder on R.id.root and decides visibility.
    // CardFieldBinder fills the title, image and description.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.image, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.root, new ArticleMiddleBinder(this))
        .addPresenter(new PublishInfoBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
            R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_article_middle;
  }

}
