/*
 * Builds each presenter with DefaultViewHolderFactory, then adjusts it by view type. One group of
 * types gets install-button and ad-label binders added. Another group has its section ad-label
 * presenter replaced.
 */
package com.brarofen.nirvana.card;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.cardholders.DefaultViewHolderFactory;
import com.brarofen.nirvana.R;

public class ViewHolderFactory
  implements CardPresenterFactory
{
  DefaultViewHolderFactory defaultFactory = new DefaultViewHolderFactory();

  @Override
  public CardPresenter createViewHolder(ViewGroup parent, int viewType, CardContext cardContext)
  {
    CardPresenter cardPresenter = this.defaultFactory.createViewHolder(parent, viewType, cardContext);

    // Any view type not listed returns the default presenter unchanged.
    switch (viewType)
    {
    case 0:
    case 21:
    case 31:
    case 33:
    case 34:
    case 35:
    case 66:
    case 86:
    case 101:
      cardPresenter.addPresenter(R.id.action_button, new InstallButtonBinder());
      cardPresenter.addPresenter(R.id.ad_label, new AdLabelVisibilityBinder());
      break;
    // For these types the existing section_ad_label presenter is replaced rather than added to.
    case 36:
    case 40:
      cardPresenter.replacePresenter(R.id.section_ad_label, new AdLabelVisibilityBinder());
      break;
    default:
      break;
    }

    return cardPresenter;
  }
}
