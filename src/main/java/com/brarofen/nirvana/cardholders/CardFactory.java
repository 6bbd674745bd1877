/*
 * Maps a view type to a card presenter. It first asks a DefaultViewHolderFactory, then replaces
 * that result with a card from this package when the view type matches one of the listed cases.
 * Any other view type returns the delegate's presenter unchanged.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;

public class CardFactory implements CardPresenterFactory {

  /**
   * The field is package-private and non-final, so code in this package can swap the fallback
   * factory.
   */
  CardPresenterFactory delegate = new DefaultViewHolderFactory();

  @Override
  public CardPresenter createViewHolder(ViewGroup parent, int viewType, CardContext context) {
    // The delegate runs for every view type, including those the switch then replaces.
    CardPresenter presenter = delegate.createViewHolder(parent, viewType, context);
    switch (viewType) {
      case 58:
        presenter = new FeedProviderCard(parent, context);
        break;
      case 136:
        presenter = new ArticlePicMiddleCard(parent, context);
        break;
      case 137:
        presenter = new ArticleMiddleCard(parent, context);
        break;
      case 142:
        presenter = new ArticleWrapCard(parent, context);
        break;
      case 1001:
        presenter = new TimelineCard(parent, context);
        break;
      case 1004:
        presenter = new FollowItemCard(parent, context);
        break;
      case 1012:
        presenter = new ArticleHeaderCard(parent, context);
        break;
      case 1024:
        presenter = new AppAttachSmallCard(parent, context);
        break;
      case 1029:
        presenter = new ArticleProviderCard(parent, context);
        break;
      case 1032:
        presenter = new ArticleCopyrightCard(parent, context);
        break;
      default:
        break;
    }
    return presenter;
  }

}
