/*
 * Binds the mix-up guide header's close button. Each bind attaches a MixupGuideCloseListener built
 * from this binder and the bound model, with click logging set up on the button's own view.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class MixupGuideCloseBinder extends CardBinder {
  final ExploreMixUpGuideHeader      header;

  MixupGuideCloseBinder(ExploreMixUpGuideHeader outerInstance) {
    header = outerInstance;
  }

  @Override
  protected void bind(BaseItem model) {
    // A new listener is set on every bind so a close click carries the current model, logged as a
    // close of "guide_mixup".
    getView().setOnClickListener(new MixupGuideCloseListener(this, model)
               .logClick(getView(), "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.CLOSE, "guide_mixup",
                  null));
  }
  
}
