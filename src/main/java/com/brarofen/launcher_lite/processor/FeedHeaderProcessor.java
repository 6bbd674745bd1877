/*
 * Prepares feed header models. Each model gets an app-detail action if it has none, type -1
 * becomes 66, and every model gets an action button labelled with the feed string. The list is
 * then returned in reverse order, so [A, B, C] becomes [C, B, A].
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedHeaderProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>(data.size());
    for (LLModel model : data) {
      if (model.getAction() == null) {
        // The package name comes from getAppModel, not from the model itself.
        model.setAction(NirvanaActions.appDetail(model.getAppModel().getPackageName(), model.getTitle(), true).build());
      }
      if (model.getTemplateType() == -1) {
        model.setTemplateType(66);
      }
      // A new builder is made for each model, so each model gets its own button action.
      NirvanaActionBuilder feedsAction = new NirvanaActionBuilder();
      feedsAction.setText(GlobalConfig.getAppContext().getString(R.string.feed));
      model.setActionButton(feedsAction.build());
      list.add(model);
    }
    Collections.reverse(list);
    return list;
  }

  @Override
  public void reset() {
  }

}
