/*
 * Card presenter for the article footer layout. It binds only one id, the error-report view, with
 * an EmptyCard presenter, and leaves the rest of the layout unbound.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.EmptyCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;

public class ArticleFooterCard extends CardPresenter{
  
  public ArticleFooterCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.error_report, new EmptyCard());
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.rip_detail_article_footer;
  }

}
