/*
 * On every bind, sets a new FeedbackClickListener as the view's click listener, after configuring
 * it through logClick under the feedback_mixup_end name.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

class MixupEndButtonBinder extends CardBinder {

  final MixupAdapter parent;

  MixupEndButtonBinder(MixupAdapter adapter) {
    this.parent = adapter;
  }

  @Override
  protected void bind(BaseItem model) {
    getView().setOnClickListener(new FeedbackClickListener(this)
        .logClick(getView(), "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.ENTER, "feedback_mixup_end", null));
  }

}
