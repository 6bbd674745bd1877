package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.TimeUtils;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.model.ItemType;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.view.ImageLoader;

public class PublishInfoBinder extends ItemBinder {

  /**
   * One listener per binder. It reads the current item on each click, so it does not need
   * replacing on rebind.
   */
  private ClickLogListener providerClickListener = new ProviderClickListener(this);

  @Override
  protected void bindItem(TreeItem data) {
    ItemType itemType = data.getType();
    if (itemType == null) {
      // With no type, every view keeps whatever the previous bind left.
      return;
    }

    // A publish time of zero or below counts as absent and hides the field.
    if (itemType.getPublishTime() != null && itemType.getPublishTime() > 0) {
      getViewHelper().findView(R.id.publish_time).show()
          .setText(TimeUtils.formatTime(itemType.getPublishTime()));
    } else {
      getViewHelper().findView(R.id.publish_time).hide();
    }
    ImageView providerIcon = getViewHelper().findView(R.id.provider_icon).asImageView();
    if (itemType.getProvider() != null
        && itemType.getProvider().getPrimary() != null
        && !TextUtils.isEmpty(itemType.getProvider().getPrimary().getUrl())) {
      providerIcon.setVisibility(View.VISIBLE);
      new ImageLoader().load(
          providerIcon,
          itemType.getProvider().getPrimary().getUrl(),
          R.color.bg_image_loading);
      getViewHelper().findView(R.id.provider_container).getView()
          .setOnClickListener(providerClickListener);
    } else {
      // INVISIBLE keeps the icon's space, so the title does not shift. The listener is removed so
      // an iconless container does not respond to taps.
      providerIcon.setVisibility(View.INVISIBLE);
      getViewHelper().findView(R.id.provider_container).getView()
          .setOnClickListener(null);
    }

    if (itemType.getProvider() != null && !TextUtils.isEmpty(itemType.getProvider().getName())) {
      getViewHelper().findView(R.id.provider_title).show();
      getViewHelper().findView(R.id.provider_title).setText(itemType.getProvider().getName());
    } else {
      getViewHelper().findView(R.id.provider_title).hide();
    }
  }

}
