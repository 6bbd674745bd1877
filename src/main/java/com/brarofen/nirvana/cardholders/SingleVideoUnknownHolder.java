/*
 * Presenter for the unknown-size video card. ArticleVideoBinder and VideoPlayBinder are added
 * without view ids, and the second one adjusts the player found in the view's article_video tag.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ArticleVideoBinder;

public class SingleVideoUnknownHolder extends CardPresenter {

  public SingleVideoUnknownHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    addPresenter(new ArticleVideoBinder());
    addPresenter(new VideoPlayBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_unknown;
  }
}
