/*
 * Flattens template type 20 groups into a 1002 header, 1004 app rows and a 1031 footer, with the
 * header and footer sharing one category-detail action. Other models pass through, and a type 20
 * model without sub-models is dropped. The output is a new list; the models are changed in place.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.model.Action;

import java.util.ArrayList;
import java.util.List;

public class ExpandFeedProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>();
    for (LLModel model : data) {
      if (model.getTemplateType() != 20) {
        list.add(model);
        continue;
      }
      if (!CollectionUtils.isEmpty(model.getSubModels())) {
        // The action is built before setAction replaces the original, so it keeps the original
        // action's text, or null text if the model had no action.
        Action action = NirvanaActions.categoryDetail(model).setText(model.getAction() == null ? null : model.getAction().getText()).build();
        model.setTemplateType(1002);
        model.setAction(action);
        list.add(model);
        for (LLModel apps : model.getSubModels()) {
          apps.setTemplateType(1004);
          apps.setAction(NirvanaActions.appDetail(apps.getPackageName(), apps.getTitle(), true).build());
        }
        list.addAll(model.getSubModels());

        LLModel footModel = new LLModel(model.getEntity());
        footModel.setTemplateType(1031);
        // The footer's title comes from whatever action the new model holds before the shared
        // action replaces it.
        if (footModel.getAction() != null) {
          footModel.setTitle(footModel.getAction().getText());
        }
        footModel.setAction(action);
        list.add(footModel);
      }
    }
    return list;
  }

  @Override
  public void reset() {
  }

}
