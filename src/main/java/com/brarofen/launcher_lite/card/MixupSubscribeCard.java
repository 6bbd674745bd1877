/*
 * Makes the whole card view add a mixup shortcut for its model when tapped, and logs the tap as a
 * mixup subscribe button click.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.logv3.model.packages.ViewLogPackage;

public class MixupSubscribeCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    getView().setOnClickListener(new MixupSubscribeListener(model, model).logClick(getView(), "apps",
        ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.SUBSCRIBE, "mixup", null));
  }

}
