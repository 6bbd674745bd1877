/*
 * Changes each group in a loaded page in place and returns the same list. Template type 20 becomes
 * 6001, the subtitle is rebuilt and the action opens the server group detail. It keeps no state,
 * so reset does nothing.
 */
package com.brarofen.launcher_lite.fragment;

import android.text.TextUtils;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.framework.network.page.DataProcessor;

import java.util.ArrayList;
import java.util.List;

class MixupModelProcessor implements DataProcessor<LLModel> {

  @Override
  public List<LLModel> process(List<LLModel> list) {
    for (LLModel mixupGroup : list) {
      int originalGroupType = mixupGroup.getTemplateType();
      if (originalGroupType == 20) {
        mixupGroup.setTemplateType(6001);
      }

      // The subtitle lists the titles of all items in the group.
      List<String> names = new ArrayList<>();
      for (LLModel model : mixupGroup.getSubModels()) {
        names.add(model.getName());
      }
      // Sub-models named A and B give the subtitle "A + B"; a group with no sub-models gets an
      // empty subtitle.
      mixupGroup.setSubtitle(TextUtils.join(" + ", names));
      mixupGroup.setAction(NirvanaActions.serverGroupDetail(mixupGroup).build());
    }

    return list;
  }

  @Override
  public void reset() {
  }

}
