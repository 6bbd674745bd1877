/*
 * Flattens category groups of template type 1002 into a header row, its app rows of type 1004 and
 * a footer row of type 1031. For example, a group with three apps becomes five entries. Models of
 * other types pass through unchanged, and a 1002 model with no sub-models is dropped. The output
 * is a new list, but the models are changed in place.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;

import java.util.ArrayList;
import java.util.List;

public class ActionExpandProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>();
    for (LLModel model : data) {
      if (model.getTemplateType() != 1002) {
        list.add(model);
        continue;
      }
      if (!CollectionUtils.isEmpty(model.getSubModels())) {
        
        model.setTemplateType(1002);
        model.setAction(NirvanaActions.categoryDetail(model).build());
        list.add(model);
        
        for (LLModel apps : model.getSubModels()) {
          apps.setTemplateType(1004);
          apps.setAction(NirvanaActions.appDetail(apps.getPackageName(), apps.getTitle(), true).build());
        }
        list.addAll(model.getSubModels());
        
        // The footer shares the group's entity, takes its title from the entity's action text when
        // there is one, and opens the same category detail as the header.
        LLModel footModel = new LLModel(model.getEntity());
        footModel.setTemplateType(1031);
        if (model.getEntity() != null && model.getEntity().action != null) {
          footModel.setTitle(model.getEntity().action.text);
        } 
        footModel.setAction(NirvanaActions.categoryDetail(model).build());
        list.add(footModel);
      }
    }
    return list;
  }

  @Override
  public void reset() {
  }

}
