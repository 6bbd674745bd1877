/*
 * Makes the whole card view add an app shortcut for its model when tapped, and logs the tap as an
 * app subscribe button click.
 */
package com.brarofen.launcher_lite.card;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.logv3.model.packages.ViewLogPackage;

public class AppSubscribeCard extends LLModelCard {

  @Override
  protected void bindModel(LLModel model) {
    getView().setOnClickListener(
        new SubscribeClickListener(model, model).logClick(getView(), "apps", ViewLogPackage.Element.BUTTON,
            ViewLogPackage.Action.SUBSCRIBE, "app", null));
  }

}
