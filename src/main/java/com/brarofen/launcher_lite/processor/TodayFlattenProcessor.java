/*
 * Builds a new list that drops TODAY models, replaces each FEED_PROVIDER or FEED_CHANNEL group
 * with its sub-models in order, and keeps every other model. The group model itself is not added,
 * only its children.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.model.LLModel;

import java.util.ArrayList;
import java.util.List;

public class TodayFlattenProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {
  @Override
  public void reset() {
  }

  @Override
  public List<LLModel> process(List<LLModel> data) {
    List<LLModel> list = new ArrayList<LLModel>();
    for (LLModel model : data) {
      if (isToday(model)) {
        continue;
      }
      if (isFeedGroup(model)) {
        List<LLModel> subList = new ArrayList<LLModel>();
        // getSubModels is iterated directly, so a group model needs a non-null sub-model list.
        for (LLModel child : model.getSubModels()) {
          addModel(subList, child);
        }
        // For example, [TODAY, channel(a, b), c] becomes [a, b, c]. A group with no children adds
        // nothing.
        if (!CollectionUtils.isEmpty(subList)) {
          list.addAll(subList);
        }
      } else {
        addModel(list, model);
      }
    }
    return list;
  }

  private boolean isToday(LLModel model) {
    return model.getTemplateType() == TemplateType.TODAY.getValue();
  }

  private boolean isFeedGroup(LLModel model) {
    return model.getTemplateType() == TemplateType.FEED_PROVIDER.getValue() || 
           model.getTemplateType() == TemplateType.FEED_CHANNEL.getValue();
  }

  private void addModel(List<LLModel> list, LLModel appModel) {
    list.add(appModel);
  }
}
