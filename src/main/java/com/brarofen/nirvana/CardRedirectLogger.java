/*
 * Root binder that, when a Logger service is registered, records a card redirect view log and the
 * item's model log on the card view; a null item logs a null name.
 */
package com.brarofen.nirvana;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;

public class CardRedirectLogger extends CardBinder {
  @Override
  protected void bind(BaseItem data) {
    if (Nirvana.getService(Logger.class) != null) {
      Nirvana.getService(Logger.class)
          .setViewLog(getView(), "ui", ViewLogPackage.Element.CARD, ViewLogPackage.Action.REDIRECT
              , data == null ? null : data.getName(), null)
          .setModelLog(getView(), data);
    }
  }
}
