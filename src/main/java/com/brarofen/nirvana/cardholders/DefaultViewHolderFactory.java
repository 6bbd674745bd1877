/*
 * Maps an integer card type to the presenter that renders it. createViewHolder first looks the
 * type up in the fixed table in createViewHolderByType. A type with no entry there, including 35,
 * goes to createDefaultViewHolder, which subclasses may override and which here returns an
 * EmptyViewHolder. onCreated then receives whichever holder was chosen, so a subclass can adjust
 * every created holder in one place.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;

public class DefaultViewHolderFactory implements CardPresenterFactory {

  /**
   * The method is final, so the order of lookup, fallback and onCreated cannot change; subclasses
   * customize only through the two protected hooks.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public final CardPresenter createViewHolder(
      ViewGroup parent, int type, CardContext cardContext) {
    CardPresenter holder = createViewHolderByType(type, parent, cardContext);
    // A null result means the type has no entry in the table. For example, 1016 lands here, and
    // ExtendedViewHolderFactory turns it into a video holder.
    if (holder == null) {
      holder = createDefaultViewHolder(type, parent, cardContext);
    }
    // Runs on both paths, so it sees fallback holders as well as table holders.
    onCreated(type, holder);
    return holder;
  }

  /**
   * Hook called once per created holder with the type that produced it. It is empty by default.
   */
  protected void onCreated(int type, CardPresenter holder) {
  }

  /**
   * Fallback for types the table does not handle. This version ignores type and cardContext and
   * always returns an EmptyViewHolder.
   */
  protected CardPresenter createDefaultViewHolder(
      int type, ViewGroup parent, CardContext cardContext) {
    return new EmptyViewHolder(parent);
  }

  private CardPresenter createViewHolderByType(
      int type, ViewGroup parent, CardContext cardContext) {
    CardPresenter holder = null;
    // Several codes share a holder: 0 and 21 both give SingleMicroCard, and 50 and 1022 both give
    // TextGrandeHolder.
    switch (type) {
    case 0:
    case 21:
      holder = new SingleMicroCard(parent, cardContext);
      break;
    case 16:
      holder = new LiteInfoViewHolder(parent, cardContext);
      break;
    case 20:
      holder = new GroupLineCard(parent, cardContext);
      break;
    case 31:
      holder = new SingleTallHolder(parent, cardContext);
      break;
    case 33:
      holder = new SingleMiniCard(parent, cardContext);
      break;
    case 34:
      holder = new SingleTinyHolder(parent, cardContext);
      break;
    case 35:
      // Every app holder is taken by another install-button type, and nothing in the code tells
      // this card apart from them: it gets the default holder.
      break;
    case 36:
      holder = new AutoTopHeaderCard(parent, cardContext);
      break;
    case 40:
      holder = new BottomMoreCard(parent, cardContext);
      break;
    case 50:
    case 1022:
      holder = new TextGrandeHolder(parent, cardContext);
      break;
    case 51:
      holder = new TextVentiHolder(parent, cardContext);
      break;
    case 65:
      holder = new NavigationItemViewHolder(parent, cardContext);
      break;
    case 66:
      holder = new SearchCard(parent, cardContext);
      break;
    case 67:
      holder = new SingleFeedbackCard(parent, cardContext);
      break;
    case 68:
      holder = new RipEndCard(parent, cardContext);
      break;
    case 69:
      holder = new IntroductionCard(parent, cardContext);
      break;
    case 73:
      holder = new SingleTinyNoButtonHolder(parent, cardContext);
      break;
    case 82:
      holder = new SearchHotItemHolder(parent, cardContext);
      break;
    case 83:
      holder = new SearchHistoryItemCard(parent, cardContext);
      break;
    case 84:
      holder = new CleanHistoryHolder(parent, cardContext);
      break;
    case 86:
      holder = new GrandCard(parent, cardContext);
      break;
    case 95:
      holder = new NavigationContainerViewHolder(parent, cardContext);
      break;
    case 98:
      holder = new SingleTextHolder(parent, cardContext);
      break;
    case 101:
      holder = new SingleHighlightCard(parent, cardContext);
      break;
    case 106:
      holder = new BoldLineViewHolder(parent, cardContext);
      break;
    case 107:
      holder = new LightLineViewHolder(parent, cardContext);
      break;
    // LabelViewHolder is the only holder in this table that is built without the card context.
    case 109:
      holder = new LabelViewHolder(parent);
      break;
    case 112:
      holder = new LabelNoMarginViewHolder(parent, cardContext);
      break;
    case 125:
      holder = new SingleSectionTitleHolder(parent, cardContext);
      break;
    case 126:
      holder = new MultiLineHeaderViewHolder(parent, cardContext);
      break;
    case 127:
      holder = new CenterFooterCard(parent, cardContext);
      break;
    case 128:
      holder = new SingleRightFooterHolder(parent, cardContext);
      break;
    case 129:
      holder = new DescriptionViewHolder(parent, cardContext);
      break;
    case 1002:
      holder = new SingleHeaderCard(parent, cardContext);
      break;
    case 1014:
      holder = new ImageViewHolder(parent, cardContext);
      break;
    case 1015:
      // A paragraph of an article's body (html.HtmlModelParser).
      holder = new TextHolder(parent, cardContext);
      break;
    case 1017:
      holder = new SuitableHeightImageHolder(parent, cardContext);
      break;
    case 1031:
      holder = new SectionFooterHolder(parent, cardContext);
      break;
    // Unknown types leave holder null, which sends createViewHolder to the fallback.
    default:
      break;
    }
    return holder;
  }

}
