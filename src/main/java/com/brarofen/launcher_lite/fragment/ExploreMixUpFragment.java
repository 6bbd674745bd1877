/*
 * Shows the MixUp explore list through a MixupAdapter and a MixupModelProcessor, with a guide
 * header on top until the mixup_guide_closed preference is set. The header is a placeholder
 * LLModel that carries only a title and subtitle and is shown through ExploreMixUpGuideHeader.
 * Impressions are logged under a fixed URI.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.api.proto.Entity;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.LauncherPreferences;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.adapter.CardListAdapter;
import com.brarofen.nirvana.adapter.HeaderItem;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.log.Logger;

public class ExploreMixUpFragment extends NirvanaListFragment<LLModel> {
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The preference is checked on each view creation, so the header is offered again with every
    // new view until it is closed.
    boolean closed = LauncherPreferences.getBoolean("mixup_guide_closed");
    if (!closed) {
      // adapter exists only after super.onViewCreated, which is why this comes second.
      adapter.addHeader(createGuideHeader());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The processor is added in onCreate, so it is in place before any load.
    addProcessor(new MixupModelProcessor());
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    return new ListItemDecoration();
  }

  @Override protected CardListAdapter getAdapter() {
    // The adapter is built on the base class's cardContext.
    return new MixupAdapter(cardContext);
  }

  private HeaderItem<LLModel> createGuideHeader() {
    HeaderItem<LLModel> item = new ExploreMixUpGuideHeader(this);
    // The model wraps an empty Entity, so only the title and subtitle set below carry content.
    LLModel model = new LLModel(new Entity.Builder().build());
    model.setTitle(getString(R.string.mixup_guide_title));
    model.setSubtitle(getString(R.string.mixup_guide_sub_title));
    item.setModel(model);
    item.setVisible(true);
    return item;
  }

  @Override
  protected boolean logImpression(View contentView) {
    Nirvana.getService(Logger.class).logImpression(contentView,"launcherlite://explore/mixup");
    return true;
  }
}
