/*
 * Presents a single image. ImageCardHolder binds the image view, the provider's card holder binds
 * the root, and the theme binding sets the root background, defaulting to opaque white.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.ImageCardHolder;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class ImageViewHolder extends CardPresenter {

  public ImageViewHolder(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.image, new ImageCardHolder());
    // The root presenter comes from the CardHolderProvider service, not a fixed class, so its
    // behavior depends on the provider registered with Nirvana.
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
    addPresenter(new ThemeBinding(new ThemeAttribute(R.id.root, ThemeType.BACKGROUND,
        R.color.white_no_transparency)));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_image;
  }

}
