/*
 * Maps card view types to presenters for the launcher. A few types get launcher-specific cards
 * directly. Every other type is first built by the framework's composite factory; some of those
 * then have one presenter replaced or added, or are rebuilt entirely as launcher cards.
 */
package com.brarofen.launcher_lite;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.card.CopyrightCard;
import com.brarofen.launcher_lite.card.CoverImageCard;
import com.brarofen.launcher_lite.card.FollowButtonCard;
import com.brarofen.launcher_lite.card.presenter.AppCard;
import com.brarofen.launcher_lite.card.presenter.AppWithFeedsCard;
import com.brarofen.launcher_lite.card.presenter.ArticleFooterCard;
import com.brarofen.launcher_lite.card.presenter.CategoryAppCard;
import com.brarofen.launcher_lite.card.presenter.DeleteAppCard;
import com.brarofen.launcher_lite.card.presenter.LatestVersionAppCard;
import com.brarofen.launcher_lite.card.presenter.SectionAppCard;
import com.brarofen.launcher_lite.search.suggest.ClearHistoryCard;
import com.brarofen.launcher_lite.search.suggest.SearchResultCard;
import com.brarofen.launcher_lite.search.suggest.SuggestCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.card.CompositeItemHolderFactory;
import com.brarofen.nirvana.card.InstallButtonBinder;
import com.brarofen.nirvana.card.ThumbnailBinder;
import com.brarofen.nirvana.cardholders.CardMiniWithPosHolder;

public class LauncherViewFactory implements CardPresenterFactory {

  /**
   * Builds the holder for every view type that the outer switch does not handle itself.
   */
  CardPresenterFactory fallbackFactory = new CompositeItemHolderFactory();

  @Override
  public CardPresenter createViewHolder(ViewGroup parent, int viewType, CardContext cardContext) {
    CardPresenter holder;
    switch (viewType) {
      case 21:
        holder = new LatestVersionAppCard(parent, cardContext);
        break;
      // Types 33 and 66 share the same app card.
      case 33:
      case 66:
        holder = new AppCard(parent, cardContext);
        break;
      case 1004:
        holder = new CategoryAppCard(parent, cardContext);
        break;
      case 6001:
        holder = new AppWithFeedsCard(parent, cardContext);
        break;
      // For example, type 17 gets the composite holder with its image presenter swapped for
      // CoverImageCard, and type 16 swaps its background for the home cover thumbnail.
      default:
        holder = fallbackFactory.createViewHolder(parent, viewType, cardContext);
        switch (viewType) {
          case 16:
            holder.replacePresenter(R.id.background, new ThumbnailBinder(R.drawable.home_cover, false));
            break;
          case 17:
          case 50:
          case 51:
          case 52:
          case 58:
          case 136:
          case 1024:
            holder.replacePresenter(R.id.image, new CoverImageCard());
            break;
          case 82:
            holder.replacePresenter(R.id.root, new SuggestCard());
            break;
          case 83:
            holder.replacePresenter(R.id.root, new SearchResultCard());
            break;
          case 84:
            holder.replacePresenter(R.id.root, new ClearHistoryCard());
            break;
          // This case, like 1033, 1034 and 6002, discards the fallback holder just built and
          // returns a launcher card instead.
          case 1013:
            holder = new DeleteAppCard(parent, cardContext);
            break;
          case 1029:
            holder.replacePresenter(R.id.action_button, new InstallButtonBinder());
            holder.addPresenter(R.id.copyright, new CopyrightCard());
            break;
          case 1033:
            holder = new SectionAppCard(parent, cardContext);
            break;
          case 1034:
            holder = new ArticleFooterCard(parent, cardContext);
            break;
          case 6002:
            // The value that replacePresenter returns is what this case returns.
            holder = new CardMiniWithPosHolder(parent, cardContext)
                         .replacePresenter(R.id.action_button, new FollowButtonCard());
            break;
          // Types not listed here return the fallback holder unchanged.
          default:
            break;
        }
        break;
    }
    return holder;
  }

}
