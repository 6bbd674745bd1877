package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AuthorInfoBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishInfoBinder;
import com.brarofen.nirvana.res.SubRes.SubColors;
import com.brarofen.nirvana.res.SubRes.SubIdRes;
import com.brarofen.nirvana.res.SubRes.VariantLayouts;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Article card led by a picture, with a title, publish info and author info.
 */
public class ArticlePicMiddleCard extends CardPresenter {

  public  ArticlePicMiddleCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // It has no description field and no visibility binder, so the image and title stay visible
    // whatever the item holds.
    addPresenter(SubIdRes.image, new CardFieldBinder())
        .addPresenter(SubIdRes.title, new CardFieldBinder())
        .addPresenter(SubIdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new PublishInfoBinder())
        .addPresenter(new AuthorInfoBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(SubIdRes.root, ThemeType.BACKGROUND,
            SubColors.nirvana_card_bg)));
  }

  /**
   * Layout must provide image, title and root ids.
   */
  @Override
  protected int getLayoutId() {
    return VariantLayouts.nirvana_single_article_pic_middle;
  }

}
