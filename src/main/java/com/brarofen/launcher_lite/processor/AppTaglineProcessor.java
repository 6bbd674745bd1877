/*
 * Turns each model into an app row of template type 33 with an app-detail action, and drops models
 * of types 107, 67 and 68 entirely. The output is a new list, but kept models are changed in
 * place.
 */
package com.brarofen.launcher_lite.processor;

import android.text.TextUtils;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;

import java.util.ArrayList;
import java.util.List;

public class AppTaglineProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>();
    for (LLModel model : data) {
      if (model.getTemplateType() == 107 ||
          model.getTemplateType() == 67 ||
          model.getTemplateType() == 68) {
        continue;
      }

      model.setTemplateType(33);

      // Fills only an empty subtitle, using the tagline from the entity's app detail when that
      // detail exists.
      if (TextUtils.isEmpty(model.getSubtitle())) {
        if (model.getEntity().detail != null && model.getEntity().detail.app_detail != null) {
          model.setSubtitle(model.getEntity().detail.app_detail.tagline);
        }
      }
      model.setAction(NirvanaActions.appDetail(model.getPackageName(), model.getTitle(), true).build());
      list.add(model);
    }
    return list;
  }

  @Override
  public void reset() {
  }

}
