/*
 * Keeps only models of template types 0 and 21, in a new list. A type 0 model loses its action; a
 * type 21 model gets an app-detail action and its sub-models get article-detail actions. Every
 * other type is dropped.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;

import java.util.ArrayList;
import java.util.List;

public class TypeSwitchProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>();
    for (LLModel model : data) {
      // Because the switch has no default branch, other types are removed; for example, a type 33
      // model never reaches the list.
      switch(model.getTemplateType()) {
      case 0:
        model.setAction(null);
        list.add(model);
        break;
      case 21:
        model.setAction(NirvanaActions.appDetail(model.getPackageName(), model.getTitle(), true).build());
        if (!CollectionUtils.isEmpty(model.getSubModels())) {
          for (LLModel child : model.getSubModels()) {
            child.setAction(NirvanaActions.articleDetail(child, false).build());
          }
        }
        list.add(model);
        break;
      }
    }
    return list;
  }

  @Override
  public void reset() {
  }

}
