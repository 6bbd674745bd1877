/*
 * Gives every model except template type 86 an article-detail action and clears the item from any
 * ItemPayload. It then hands the list to a TemplateTypeOverrider fixed to type 137.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.model.ItemPayload;

import java.util.List;

public class PreTypePipeline implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  private final TemplateTypeOverrider typeOverrider;

  public PreTypePipeline() {
    // 137 is in TemplateTypeOverrider's list, so models of types -1, 51, 50, 136 and 137 all end
    // up as 137.
    typeOverrider = new TemplateTypeOverrider(137);
  }

  @Override
  public List<LLModel> process(List<LLModel> data) {
    for (LLModel model : data) {
      if (model.getTemplateType() != 86) {
        model.setAction(NirvanaActions.articleDetail(model, true).build());
      }

      if (model.getPayload() instanceof ItemPayload) {
        ((ItemPayload) model.getPayload()).setItem(null);
      }
    }
    return typeOverrider.process(data);
  }

  @Override
  public void reset() {
  }

}
