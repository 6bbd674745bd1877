/*
 * Fills a tree item's author header from its feed info, choosing between two layouts. The fallback
 * hides title, divider, author and avatar and puts the item name into fake_title. The author row
 * shows the author name, shows the avatar only when the avatar object has a non-empty URL (loaded
 * with R.color.bg_attach passed to ImageLoader), and shows title and divider together only when
 * the item has a name.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.model.FeedInfo;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.view.ImageLoader;

public class AuthorInfoBinder extends ItemBinder {

  @Override
  protected void bindItem(TreeItem model) {
    FeedInfo feed = model.getFeedInfo();
    // No feed info, or neither an author name nor an avatar object: the author row is hidden and
    // the item name goes into fake_title.
    if (feed == null ||
        (TextUtils.isEmpty(feed.getAuthorName()) && feed.getAvatar() == null)) {

      query().find(R.id.title)
          .gone()
          .find(R.id.divider)
          .gone()
          .find(R.id.author)
          .gone()
          .find(R.id.avatar)
          .gone()
          .find(R.id.fake_title)
          .visible()
          .text(model.getName());
    } else {
      // Reached when the avatar exists even if the author name is empty, so the author view can be
      // visible with empty text.
      query().find(R.id.fake_title)
          .gone()
          .find(R.id.author)
          .visible()
          .text(feed.getAuthorName());

      if (feed.getAvatar() != null && !TextUtils.isEmpty(feed.getAvatar().getUrl())) {
        query().find(R.id.avatar).visible();
        new ImageLoader()
            .load(
                query().find(R.id.avatar).imageView(),
                feed.getAvatar().getUrl(),
                R.color.bg_attach);
      } else {
        query().find(R.id.avatar).gone();
      }

      if (TextUtils.isEmpty(model.getName())) {
        query().find(R.id.title).gone().find(R.id.divider).gone();
      } else {
        query().find(R.id.title).visible().text(model.getName()).find(R.id.divider).visible();
      }
    }

  }
}
