package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.model.ItemType;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.resources.AuthorRes.SubIdRes;
import com.brarofen.nirvana.resources.AuthorRes.VariantColors;
import com.brarofen.nirvana.view.ImageLoader;

/**
 * Shows author name, avatar and item title, or a single fake title when the item has no author
 * info.
 */
public class AuthorInfoBinder extends ItemBinder {

  @Override
  protected void bindCard(TreeItem model) {
    ItemType type = model.getType();
    // No type, or neither an author name nor an avatar object: the author row is hidden and the
    // item name goes into fake_title.
    if (type == null ||
        (TextUtils.isEmpty(type.getAuthorName()) && type.getAvatar() == null)) {

      holder().child(SubIdRes.title)
          .hide()
          .child(SubIdRes.divider)
          .hide()
          .child(SubIdRes.author)
          .hide()
          .child(SubIdRes.avatar)
          .hide()
          .child(SubIdRes.fake_title)
          .show()
          .setText(model.getName());
    } else {
      holder().child(SubIdRes.fake_title)
          .hide()
          .child(SubIdRes.author)
          .show()
          .setText(type.getAuthorName());

      // An avatar object with an empty URL is hidden rather than loaded.
      if (type.getAvatar() != null && !TextUtils.isEmpty(type.getAvatar().getUrl())) {
        holder().child(SubIdRes.avatar).show();
        new ImageLoader()
            .load(
                holder().child(SubIdRes.avatar).imageView(),
                type.getAvatar().getUrl(),
                VariantColors.bg_attach);
      } else {
        holder().child(SubIdRes.avatar).hide();
      }

      // The divider is shown and hidden together with the title, so it never appears alone.
      if (TextUtils.isEmpty(model.getName())) {
        holder().child(SubIdRes.title).hide().child(SubIdRes.divider).hide();
      } else {
        holder().child(SubIdRes.title).show().setText(model.getName()).child(SubIdRes.divider).show();
      }
    }

  }
}
