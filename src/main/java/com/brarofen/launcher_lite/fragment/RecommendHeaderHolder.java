package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.CardPresenter;

/**
 * Presenter for the recommend header layout. It keeps the adapter so that its binders can reach
 * the fragment.
 */
class RecommendHeaderHolder extends CardPresenter {
  final ExploreRecommendAdapter adapter;

  RecommendHeaderHolder(ExploreRecommendAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_card_recommend_header;
  }
}
