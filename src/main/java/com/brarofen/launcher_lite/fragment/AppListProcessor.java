/*
 * Turns a page of models into an alphabetical app list with letter headers. Each model gets an
 * upper-case first letter, or "#", from pinyin conversion of its name's first character, and the
 * input is then sorted by that letter. Only app items that are not light dividers are kept. While
 * building the result it rebuilds the fragment's letters list and letterPositions map, so the
 * index matches the returned list.
 */
package com.brarofen.launcher_lite.fragment;

import android.text.TextUtils;

import com.pinyin.PinyinUtils;
import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.TemplateTypeEnum;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.page.DataProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

class AppListProcessor implements DataProcessor<LLModel> {
  final OldSelectAppFragment fragment;
  final Set         selectedIds;

  AppListProcessor(OldSelectAppFragment outerInstance, Set set) {
    fragment = outerInstance;
    selectedIds = set;
  }

  @Override
  public List<LLModel> process(List<LLModel> in) {
    List<LLModel> result = new ArrayList<LLModel>();
    // Clearing first keeps letters from an earlier page out of the index.
    fragment.letters.clear();
    fragment.letterPositions.clear();

    String last = null;
    for (LLModel model : in) {
      String letter = TextUtils.isEmpty(model.getName()) ? null : PinyinUtils.toPinyin(Nirvana.getAppContext(), model.getName().charAt(0));
      // An empty name or an empty conversion gives "#"; otherwise only the conversion's first
      // character is kept, upper-cased.
      model.setExtra(R.id.model_first_letter, TextUtils.isEmpty(letter) ? "#" : letter.substring(0, 1).toUpperCase());
    }
    // Sorting before the filter loop makes equal letters adjacent, which the header logic below
    // relies on.
    Collections.sort(in, new FirstLetterComparator(this));

    for (LLModel model : in) {
      if (ContentTypeEnum.ContentType.APP != model.getContentType()) {
        continue;
      }
      if (model.getViewType() == TemplateTypeEnum.TemplateType.LIGHT_DIVIDER.getValue()) {
        continue;
      }
      String letter = (String) model.getExtra(R.id.model_first_letter);
      // Only the first model of each letter run shows a header and is recorded, at its index in
      // the filtered result. Letters A, A, B give A at 0 and B at 2.
      if (letter.equals(last)) {
        model.setExtra(R.id.model_show_first_letter, false);
      } else {
        model.setExtra(R.id.model_show_first_letter, true);
        fragment.letters.add(letter);
        fragment.letterPositions.put(letter, result.size());
      }
      last = (String) model.getExtra(R.id.model_first_letter);
      model.setTemplateType(TemplateTypeEnum.TemplateType.CATEGORY_APP_SELECTION);
      // Items whose id is in selectedIds are marked selected; a null set marks none, and other
      // items get no selected extra set here.
      if (selectedIds != null && selectedIds.contains(model.getId())) {
        model.setExtra(R.id.model_selected, true);
      }
      result.add(model);

    }
    return result;
  }

  @Override
  public void reset() {
  }

}
