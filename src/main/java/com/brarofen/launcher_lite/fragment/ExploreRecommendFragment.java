/*
 * Adds a closable guide header to the grid explore list unless the recommend_guide_closed
 * preference is set, and logs impressions under a fixed recommend URI. The header model is an
 * empty LLModel given only a title and subtitle, shown through ExploreRecommendGuideHeader.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarofen.api.proto.Entity;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.adapter.HeaderItem;
import com.brarofen.nirvana.log.Logger;

public class ExploreRecommendFragment extends ExploreListFragment {

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The header is added after super.onViewCreated so that adapter is ready. The check repeats
    // for each new view.
    if (!LauncherPreferences.getBoolean("recommend_guide_closed")) {
      adapter.addHeader(createGuideHeader());
    }
  }

  private HeaderItem<LLModel> createGuideHeader() {
    HeaderItem<LLModel> item = new ExploreRecommendGuideHeader(this);
    // The empty Entity gives a model whose only content is the two strings below.
    LLModel model = new LLModel(new Entity.Builder().build());
    model.setTitle(getString(R.string.recommend_guide_title));
    model.setSubtitle(getString(R.string.recommend_guide_sub_title));
    item.setModel(model);
    item.setVisible(true);
    return item;
  }

  @Override
  protected boolean logImpression(View contentView) {
    Nirvana.getService(Logger.class).logImpression(contentView,"launcherlite://explore/recommend");
    return true;
  }
}
