/*
 * Builds the small app attachment card. The attachment container gets the holder from the
 * CardHolderProvider service, and the root background is themed with the default background
 * colour. No presenter here handles a title or description field.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AttachValueProvider;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class AppAttachSmallCard extends CardPresenter {

  public AppAttachSmallCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Only the attachment view gets the provider's holder. The default background is themed onto
    // R.id.root, which has no other presenter.
    addPresenter(R.id.attach_icon, new AttachValueProvider())
        .addPresenter(R.id.attach_title, new AttachValueProvider())
        .addPresenter(R.id.attach_sub_title, new AttachValueProvider())
        .addPresenter(R.id.attach_action_button, new AttachValueProvider())
        .addPresenter(R.id.attachment, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
            R.color.bg_default)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_app_attach_small;
  }
}
