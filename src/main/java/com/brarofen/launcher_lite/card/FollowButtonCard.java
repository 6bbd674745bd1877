package com.brarofen.launcher_lite.card;

import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;

public class FollowButtonCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    // The local group extra must be set; its package names are read without a null check.
    LLModel localGroup = (LLModel) model.getExtra(R.id.local_group);
    final TextView button = (TextView) query().find(R.id.action_button).view();
    final String alias = model.getAlias();
    // The label shows "followed" only when the group's package names contain this model's alias.
    if (!CollectionUtils.isEmpty(localGroup.packageNames)
        && localGroup.packageNames.contains(alias)) {
      button.setText(getContext().getString(R.string.followed));
    } else {
      button.setText(getContext().getString(R.string.feed));
    }

    button.setOnClickListener(new FollowClickListener(this, localGroup, alias, button));
  }
}
