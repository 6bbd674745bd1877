/*
 * Binds the publish time, provider icon and provider name from a tree item's feed info. The
 * provider block is clickable only when an icon URL exists. One ProviderClickListener per binder
 * is reused across binds and reads the item when tapped.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.TimeUtils;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.FeedInfo;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.view.ImageLoader;

public class PublishInfoBinder extends ItemBinder {

  /**
   * The listener reads owner.getItem() at tap time rather than capturing an item, so it follows
   * whichever item was bound last.
   */
  private ClickLogListener providerClickListener = new ProviderClickListener(this);

  @Override
  protected void bindItem(TreeItem data) {
    FeedInfo feed = data.getFeedInfo();
    if (feed == null) {
      // With no feed info, every view keeps whatever the previous bind left.
      return;
    }

    // A null, zero or negative time hides the field.
    if (feed.getPublishTime() != null && feed.getPublishTime() > 0) {
      query().find(R.id.publish_time).visible()
          .text(TimeUtils.formatTime(feed.getPublishTime()));
    } else {
      query().find(R.id.publish_time).gone();
    }
    ImageView providerIcon = query().find(R.id.provider_icon).imageView();
    if (feed.getProvider() != null
        && feed.getProvider().getPrimary() != null
        && !TextUtils.isEmpty(feed.getProvider().getPrimary().getUrl())) {
      providerIcon.setVisibility(View.VISIBLE);
      new ImageLoader().load(
          providerIcon,
          feed.getProvider().getPrimary().getUrl(),
          R.color.bg_image_loading);
      query().find(R.id.provider_container).view()
          .setOnClickListener(providerClickListener);
    } else {
      // INVISIBLE keeps the icon's space in the layout, while the provider title below uses GONE.
      providerIcon.setVisibility(View.INVISIBLE);
      query().find(R.id.provider_container).view()
          .setOnClickListener(null);
    }

    if (feed.getProvider() != null && !TextUtils.isEmpty(feed.getProvider().getName())) {
      query().find(R.id.provider_title).visible();
      query().find(R.id.provider_title).text(feed.getProvider().getName());
    } else {
      query().find(R.id.provider_title).gone();
    }
  }

}
