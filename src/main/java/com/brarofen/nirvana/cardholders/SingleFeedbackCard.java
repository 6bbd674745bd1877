package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.res.Colors;
import com.brarofen.nirvana.res.IdRes;
import com.brarofen.nirvana.res.LayoutRes;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

/**
 * Feedback card with a title, an action button and a themed root background. Its layout is
 * nirvana_single_feedback.
 */
public class SingleFeedbackCard
    extends CardPresenter {

  public SingleFeedbackCard(View container, CardContext context) {
    super(container, context);
    // addPresenter returns the card, so the calls chain. The holder from the CardHolderProvider
    // service goes on the action button, not on the root.
    addPresenter(IdRes.title, new CardFieldBinder())
        .addPresenter(IdRes.action_button, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(IdRes.root, ThemeType.BACKGROUND, Colors.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return LayoutRes.nirvana_single_feedback;
  }
}
