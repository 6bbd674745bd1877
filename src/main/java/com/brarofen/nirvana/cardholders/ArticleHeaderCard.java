package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.SourceLineBinder;
import com.brarofen.nirvana.res.SubRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Article header with icon, title, description and author line. All view ids come from SubRes
 * rather than IdRes.
 */
public class ArticleHeaderCard
    extends CardPresenter {

  public ArticleHeaderCard(ViewGroup container, CardContext context) {
    super(container, context);

    // SubDescriptionBinder receives this card. The theme binding paints the root with the
    // bg_default variant color.
    addPresenter(SubRes.SubIdRes.icon, new CardFieldBinder())
        .addPresenter(SubRes.SubIdRes.title, new CardFieldBinder())
        .addPresenter(SubRes.SubIdRes.description, new CardFieldBinder())
        .addPresenter(SubRes.SubIdRes.author, new SourceLineBinder())
        .addPresenter(SubRes.SubIdRes.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new SubDescriptionBinder(this))
        .addPresenter(new ThemeBinding(new ThemeAttribute(SubRes.SubIdRes.root, ThemeType.BACKGROUND, SubRes.VariantColors.bg_default)));

  }

  @Override
  protected int getLayoutId() {
    return SubRes.VariantLayouts.nirvana_article_header;
  }
}
