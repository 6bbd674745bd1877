/*
 * Binds a clickable card that follows the item's cover action. It logs the card with the action's
 * intent or url and sets a click listener. For TextView cards it also shows the action's text.
 * Cards without a cover action are made non-clickable. Subclasses can change the logged element
 * and action, or how the action is opened.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.BaseItem;

public class RedirectCardHolder extends CardBinder {

  @Override
  protected void bind(final BaseItem baseItem) {
    if (baseItem == null)
      return;
    Action action = baseItem.getCover();
    // The intent wins over the url; for example an empty intent with url u logs u, and both empty
    // log null.
    String log = action==null ? null
        : TextUtils.isEmpty(action.getIntent()) ? TextUtils.isEmpty(action.getUrl()) ? null 
        : action.getUrl()
        : action.getIntent();

    ClickLogListener listener = new RedirectClickListener(this, baseItem, baseItem);
    listener.logClick(getView(), "ui", getLogElement(baseItem), getLogAction(baseItem), log, null);
    getView().setOnClickListener(listener);
    if (action != null) {
      if (!TextUtils.isEmpty(action.getText()) && getView() instanceof TextView)
        ((TextView) getView()).setText(baseItem.getCover().getText());
      getView().setClickable(true);
    } else {
      getView().setClickable(false);
    }
  }

  /**
   * Returns false when no ActionHandler service is registered, and true once the cover has been
   * handed to the handler, whatever the handler then does.
   */
  protected boolean openAction(BaseItem baseItem) {
    boolean result = false;
    ActionHandler actionHandler = Nirvana.getService(ActionHandler.class);
    if (actionHandler != null) {
      actionHandler.handle(getContext(), baseItem.getCover());
      result = true;
    }
    return result;
  }

  protected ViewLogPackage.Action getLogAction(BaseItem baseItem) {
    return ViewLogPackage.Action.REDIRECT;
  }

  protected ViewLogPackage.Element getLogElement(BaseItem baseItem) {
    return ViewLogPackage.Element.CARD;
  }

}
