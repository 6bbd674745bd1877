package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.CopyrightBinder;
import com.brarofen.nirvana.res.SubRes.SubIdRes;
import com.brarofen.nirvana.res.SubRes.VariantLayouts;

public class ArticleCopyrightCard extends CardPresenter {

  public ArticleCopyrightCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(SubIdRes.copyright, new CopyrightBinder());
  }

  @Override
  protected int getLayoutId() {
    return VariantLayouts.nirvana_article_copyright;
  }
}
