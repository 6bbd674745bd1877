/*
 * Header item of the recommend explore page. createPresenter returns a RecommendHeaderHolder built
 * over the given parent. The title is bound by TitleCard, the subtitle as a plain field and the
 * close button by CloseButtonBinder, each keyed by view id.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.TitleCard;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.adapter.HeaderItem;
import com.brarofen.nirvana.card.CardFieldBinder;

/**
 * Builds the recommend header card: title, subtitle and a close button. The close handler reaches
 * the fragment through this header item.
 */
class ExploreRecommendGuideHeader extends HeaderItem {
  final ExploreRecommendFragment fragment;
  ExploreRecommendGuideHeader(ExploreRecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public CardPresenter createPresenter(ViewGroup viewGroup) {
    // Both the holder and the close binder receive this item, which holds the fragment field.
    return new RecommendHeaderHolder(this, viewGroup)
        .addPresenter(R.id.title, new TitleCard())
        .addPresenter(R.id.sub_title, new CardFieldBinder())
        .addPresenter(R.id.close_button, new CloseButtonBinder(this));
  }
}
