/*
 * Builds the picture-led middle article card from nirvana_single_article_pic_middle. Image and
 * title come from field binders, and the provider's holder sits on R.id.root. Publish and author
 * info are bound without a view id, and the root gets the themed card background.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AuthorInfoBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishInfoBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class ArticlePicMiddleCard extends CardPresenter {

  public  ArticlePicMiddleCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // No description binder is registered, so only the image and title are filled per field.
    addPresenter(R.id.image, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new PublishInfoBinder())
        .addPresenter(new AuthorInfoBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
            R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_article_pic_middle;
  }

}
