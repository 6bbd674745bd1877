/*
 * Builds the wrap-content article card from nirvana_single_article_wrap_content with the same
 * presenter set as ArticleMiddleCard. Title, image and description get field binders, and the
 * provider's holder and ArticleWrapBinder go on R.id.root. Publish info and a themed root
 * background follow.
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

public class ArticleWrapCard extends CardPresenter {

  public ArticleWrapCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // ArticleWrapBinder follows the root holder on R.id.root. It only toggles visibility; the
    // text and image come from the field binders.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.image, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.root, new ArticleWrapBinder(this))
        .addPresenter(new PublishInfoBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
            R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_article_wrap_content;
  }

}
