package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.card.CopyrightBinder;
import com.brarofen.nirvana.R;

public class ArticleCopyrightCard extends CardPresenter {

  public ArticleCopyrightCard(View itemView, CardContext cardContext) {
    super(itemView, cardContext);
    addPresenter(R.id.copyright, new CopyrightBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_article_copyright;
  }
}
