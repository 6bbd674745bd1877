/*
 * Builds the article header card from presenters registered in its constructor. Field binders fill
 * the icon, title and description, a source-line binder fills the author, and a provider-created
 * holder sits on the root. Two presenters are added without a view id: a sub-description binder
 * that receives this card, and a theme binding that sets the root background to bg_default.
 * getLayoutId names the layout that holds these ids.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.SourceLineBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Article header with icon, title, description and author line.
 */
public class ArticleHeaderCard
    extends CardPresenter {

  public ArticleHeaderCard(ViewGroup container, CardContext context) {
    super(container, context);

    // Each chained call registers one presenter, and every id used here must exist in
    // nirvana_article_header.
    addPresenter(R.id.icon, new CardFieldBinder())
        .addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.author, new SourceLineBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new SubDescriptionBinder(this))
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.bg_default)));

  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_article_header;
  }
}
