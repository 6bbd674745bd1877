package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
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
 * Single article card in the middle layout. Its presenters match ArticleWrapCard; only the layout
 * id differs.
 */
public class ArticleMiddleCard extends CardPresenter {

  public  ArticleMiddleCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // ArticleMiddleBinder follows the root holder on SubIdRes.root and decides visibility.
    // CardFieldBinder fills the title, image and description.
    addPresenter(SubIdRes.title, new CardFieldBinder())
        .addPresenter(SubIdRes.image, new CardFieldBinder())
        .addPresenter(SubIdRes.description, new CardFieldBinder())
        .addPresenter(SubIdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(SubIdRes.root, new ArticleMiddleBinder(this))
        .addPresenter(new PublishInfoBinder())
        .addPresenter(new ThemeBinding(new ThemeAttribute(SubIdRes.root, ThemeType.BACKGROUND,
            SubColors.nirvana_card_bg)));
  }

  /**
   * Layout must contain title, image, description, margin_view and image_container ids.
   */
  @Override
  protected int getLayoutId() {
    return VariantLayouts.nirvana_single_article_middle;
  }

}
