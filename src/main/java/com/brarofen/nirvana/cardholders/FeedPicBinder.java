/*
 * Binds the text parts of a picture feed card and schedules its image. bindModel posts a
 * FeedPicLoader to the card view, so image sizing and loading run later on the UI thread rather
 * than inside this call. It then shows either the fallback title alone, or the author line with an
 * optional avatar and a title with its divider.
 */
package com.brarofen.nirvana.cardholders;

import android.text.TextUtils;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.ModelCardHolder;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.view.ImageLoader;

class FeedPicBinder
    extends ModelCardHolder {

  final FeedPicCard card;

  FeedPicBinder(FeedPicCard card) {
    this.card = card;
  }

  @Override
  protected void bindModel(AppItem model) {
    getView().post(new FeedPicLoader(this, model));

    // With no feed info, or with an empty URL and no avatar, only fake_title stays, showing the
    // item name; title, divider, author and avatar are all hidden.
    if (model.getFeedInfo() == null || (TextUtils.isEmpty(model.getUrl()) && model.getFeedInfo().getAvatar() == null)) {
      query().find(R.id.title).gone();
      query().find(R.id.divider).gone();
      query().find(R.id.author).gone();
      query().find(R.id.avatar).gone();
      query().find(R.id.fake_title).visible().text(model.getName());
    } else {
      query().find(R.id.fake_title).gone();
      query().find(R.id.author).visible().text(model.getUrl());
      // The avatar is shown and loaded only when its URL is non-empty, with bg_attach as the
      // placeholder color.
      if (model.getFeedInfo() != null && model.getFeedInfo().getAvatar() != null
          && !TextUtils.isEmpty(model.getFeedInfo().getAvatar().getUrl())) {
        query().find(R.id.avatar).visible();
        new ImageLoader().load(query().find(R.id.avatar).imageView(), model.getFeedInfo().getAvatar().getUrl(),
            R.color.bg_attach);
      } else {
        query().find(R.id.avatar).gone();
      }

      // An empty name hides the title and its divider together, so no divider is left standing
      // alone.
      if (TextUtils.isEmpty(model.getName())) {
        query().find(R.id.title).gone();
        query().find(R.id.divider).gone();
      } else {
        query().find(R.id.title).visible().text(model.getName());
        query().find(R.id.divider).visible();
      }
    }
  }
}
