/*
 * Presents a single micro card. Field binders fill the title, subtitle, icon, action button and
 * badge, and the provider-created holder goes on the root. A redirect logger and a theme binding
 * that sets the root background to nirvana_card_bg follow. Unlike SingleMiniCard, it registers no
 * symbol, description or margin binder. getLayoutId names nirvana_single_micro.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardRedirectLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class SingleMicroCard
    extends CardPresenter {

  public SingleMicroCard(ViewGroup container, CardContext context) {
    super(container, context);
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new CardFieldBinder());
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.action_button, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());

    addPresenter(new CardRedirectLogger());
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND, R.color.nirvana_card_bg)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_micro;
  }
}
