/*
 * A list header item for the mix-up explore page. It builds a MixupHeaderHolder card that binds a
 * title through TitleCard, a plain subtitle and a close button through MixupGuideCloseBinder. It
 * keeps the owning fragment, and the close binder receives this header, so the binder holds a path
 * back to that fragment.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.TitleCard;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.adapter.HeaderItem;
import com.brarofen.nirvana.card.CardFieldBinder;

class ExploreMixUpGuideHeader extends HeaderItem {
  final ExploreMixUpFragment      fragment;

  ExploreMixUpGuideHeader(ExploreMixUpFragment outerInstance) {
    fragment = outerInstance;
  }

  /**
   * Each card binds a title, a subtitle and a close button by view id. Each bind call returns the
   * presenter, so the calls chain.
   */
  @Override
  public CardPresenter createPresenter(ViewGroup parent) {
    return new MixupHeaderHolder(this, parent).addPresenter(R.id.title, new TitleCard())
        .addPresenter(R.id.sub_title, new CardFieldBinder()).addPresenter(R.id.close_button, new MixupGuideCloseBinder(this));
  }

}
