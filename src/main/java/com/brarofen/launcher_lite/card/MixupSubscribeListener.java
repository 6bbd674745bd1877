/*
 * Click-logging listener whose handling adds a mixup shortcut for the model through NirvanaActions
 * and always reports the click as handled by returning true.
 */
package com.brarofen.launcher_lite.card;

import android.view.View;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.BaseItem;

class MixupSubscribeListener extends ClickLogListener {

  private final LLModel model;

  MixupSubscribeListener(BaseItem item, LLModel model) {
    super(item);
    this.model = model;
  }

  @Override
  public boolean handleClick(View v) {
    NirvanaActions.addMixupShortcut(v, model);
    return true;
  }

}
