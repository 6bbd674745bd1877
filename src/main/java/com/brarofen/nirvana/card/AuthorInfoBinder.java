package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.nirvana.model.ItemType;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.R;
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

      holder().child(R.id.title)
          .hide()
          .child(R.id.divider)
          .hide()
          .child(R.id.author)
          .hide()
          .child(R.id.avatar)
          .hide()
          .child(R.id.fake_title)
          .show()
          .setText(model.getName());
    } else {
      holder().child(R.id.fake_title)
          .hide()
          .child(R.id.author)
          .show()
          .setText(type.getAuthorName());

      // An avatar object with an empty URL is hidden rather than loaded.
      if (type.getAvatar() != null && !TextUtils.isEmpty(type.getAvatar().getUrl())) {
        holder().child(R.id.avatar).show();
        new ImageLoader()
            .load(
                holder().child(R.id.avatar).imageView(),
                type.getAvatar().getUrl(),
                R.color.bg_attach);
      } else {
        holder().child(R.id.avatar).hide();
      }

      // The divider is shown and hidden together with the title, so it never appears alone.
      if (TextUtils.isEmpty(model.getName())) {
        holder().child(R.id.title).hide().child(R.id.divider).hide();
      } else {
        holder().child(R.id.title).show().setText(model.getName()).child(R.id.divider).show();
      }
    }

  }
}
