/*
 * Gives each model an article-detail action built from the model itself, except models of template
 * type 33, which keep their action. Type 33 is the type AppTaglineProcessor assigns along with an
 * app-detail action. The list is changed in place and returned.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;

import java.util.List;

public class ActionAssignProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    for (LLModel model : data) {
      if (model.getTemplateType() != 33) {
        model.setAction(NirvanaActions.articleDetail(model, true).build());
      }
    }
    return data;
  }

  @Override
  public void reset() {
  }

}
