/*
 * Shows the entity's follow count in the subtitle view, formatted through the follow_count string
 * resource.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;

public class FollowCountCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    query().find(R.id.sub_title).text(getContext()
        .getString(R.string.follow_count, model.getEntity().follow_count));

  }

}
