/*
 * Orders models by the first character of the first-letter extra, which AppListProcessor sets on
 * every model before sorting. Subtracting two chars cannot overflow an int, since both lie between
 * 0 and 65535.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;

import java.util.Comparator;

class FirstLetterComparator implements Comparator<LLModel>{
  final AppListProcessor      processor;

  FirstLetterComparator(AppListProcessor processor) {
    this.processor = processor;
  }

  @Override
  public int compare(LLModel lhs, LLModel rhs) {
    return compareByLetter(lhs, rhs);
  }

  public int compareByLetter(LLModel model1, LLModel model2) {
    return ((String) model1.getExtra(R.id.model_first_letter)).charAt(0) - ((String) model2.getExtra(R.id.model_first_letter)).charAt(0);
  }
}
