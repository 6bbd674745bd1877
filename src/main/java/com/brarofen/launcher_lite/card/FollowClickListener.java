package com.brarofen.launcher_lite.card;

import android.view.View;
import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;

import java.util.ArrayList;

/**
 * Toggles an alias in a group's package names, updates the button label, then saves the group.
 */
class FollowClickListener implements View.OnClickListener {

  private final FollowButtonCard card;
  private final LLModel model;
  private final String alias;
  private final TextView button;

  FollowClickListener(FollowButtonCard card, LLModel model, String alias, TextView button) {
    this.card = card;
    this.model = model;
    this.alias = alias;
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    // Same test as FollowButtonCard, so the label and the stored package names stay in step.
    if (!CollectionUtils.isEmpty(model.packageNames)
          && model.packageNames.contains(alias)) {
      button.setText(card.getContext().getString(R.string.feed));
      // remove() drops only the first matching entry.
      model.packageNames.remove(alias);
    } else {
      button.setText(card.getContext().getString(R.string.followed));
      // Covers both a null and an empty list; an empty list is replaced with a new one.
      if (CollectionUtils.isEmpty(model.packageNames)) {
        model.packageNames = new ArrayList<String>();
      }
      model.packageNames.add(alias);
    }
    // Saved after every toggle, with no callback.
    Nirvana.getService(AsyncModelDao.class).updateGroup(model, null);
  }

}
