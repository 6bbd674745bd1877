/*
 * Forces one chosen template type onto models whose type appears in typeIds and leaves other types
 * alone. layoutNames holds one label for each entry of typeIds, in the same order.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.launcher_lite.model.LLModel;

import java.util.Arrays;
import java.util.List;

public class TemplateTypeOverrider implements com.brarofen.nirvana.framework.network.page.DataProcessor<LLModel> {

  public static final List<Integer> typeIds = Arrays.asList(-1, 51, 50, 136, 137);
  public static final List<String> layoutNames = Arrays.asList("默认", "上图下文模式", "左文右图模式", "新大图模式", "新左文右图模式");

  private int type;

  public TemplateTypeOverrider(int type) {
    this.type = type;
  }

  @Override
  public List<LLModel> process(List<LLModel> data) {
    // The first entry (-1) leaves the template types untouched.
    if (type != typeIds.get(0)) {
      for (LLModel model : data) {
        // For example, with type 50 a model of type 136 becomes 50, while a model of type 86 is
        // left untouched.
        if (typeIds.contains(model.getTemplateType())) {
          model.setTemplateType(type);
        }
      }
    }
    return data;
  }

  @Override
  public void reset() {
  }

}
