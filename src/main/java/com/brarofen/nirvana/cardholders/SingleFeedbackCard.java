/*
 * Presents a single feedback card on a plain View container. A field binder fills the title. The
 * provider-created holder goes on action_button instead of the root, unlike the other cards here.
 * A theme binding still sets the root background to nirvana_card_bg, and getLayoutId names
 * nirvana_single_feedback.
 */
package com.brarofen.nirvana.cardholders;

import android.view.View;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleFeedbackCard
    extends CardPresenter {

  public SingleFeedbackCard(View container, CardContext context) {
    super(container, context);
    // Because the holder is bound to action_button, only that view receives what the provider's
    // holder attaches, not the whole card.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.action_button, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_feedback;
  }
}
