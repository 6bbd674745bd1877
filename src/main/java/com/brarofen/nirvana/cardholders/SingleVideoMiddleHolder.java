/*
 * Presenter for the middle video card. It hands the root view to a single ArticleVideoBinder and
 * registers no field binders or provider presenter.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ArticleVideoBinder;

public class SingleVideoMiddleHolder extends CardPresenter{

  public SingleVideoMiddleHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(R.id.root, new ArticleVideoBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_middle;
  }

}
