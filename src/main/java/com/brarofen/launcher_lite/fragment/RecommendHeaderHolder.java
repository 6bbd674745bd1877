package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardPresenter;

/**
 * Presenter for the recommend header layout. It keeps the header item so that its binders can reach
 * the fragment.
 */
class RecommendHeaderHolder extends CardPresenter {
  final ExploreRecommendGuideHeader header;

  RecommendHeaderHolder(ExploreRecommendGuideHeader header, View itemView) {
    super(itemView);
    this.header = header;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_recommend_header;
  }
}
