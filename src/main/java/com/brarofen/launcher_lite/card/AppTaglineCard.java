/*
 * Shows the model's subtitle as a tagline, and falls back to the tagline in the entity's app
 * detail when the subtitle is null or empty.
 */
package com.brarofen.launcher_lite.card;

import android.text.TextUtils;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;

public class AppTaglineCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    String tagline = model.getSubtitle();
    if (TextUtils.isEmpty(tagline) && model.getEntity().detail != null && model.getEntity().detail.app_detail != null) {
      tagline = model.getEntity().detail.app_detail.tagline;
    }
    query().find(R.id.sub_title).text(tagline);
  }

}
