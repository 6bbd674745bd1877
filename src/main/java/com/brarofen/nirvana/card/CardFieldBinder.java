/*
 * Fills one card child view from a BaseItem. getFieldValue picks the item field by the view's
 * resource id, and bind then dispatches on the pair of value type and view type: text, URL image,
 * ImageInfo image or color, or click action. A null value clears the view, and images load through
 * ImageLoader with the placeholder given at construction.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.view.ImageLoader;

public class CardFieldBinder extends CardBinder {

  /**
   * Resource id that ImageLoader shows while an image loads; it defaults to the loading background
   * color.
   */
  private int placeholder;

  public CardFieldBinder(int placeholder) {
    this.placeholder = placeholder;
  }

  public CardFieldBinder() {
    this(R.color.bg_image_loading);
  }

  @Override
  public void bind(BaseItem data) {
    Object original = getFieldValue(getView().getId(), data);
    // Null clears the view. A non-null value whose type pairs with no branch below, such as an
    // ImageInfo on a TextView, leaves the view untouched.
    if (original == null) {
      clearView(getView());
    } else {
      // Bind View with respect with its type
      if (original instanceof CharSequence && getView() instanceof TextView) {
        bindText((TextView) getView(), (CharSequence) original);
      } else if (original instanceof String && getView() instanceof ImageView) {
        loadImage((ImageView) getView(), (String) original);
      } else if (original instanceof ImageInfo && getView() instanceof ImageView) {
        bindImageOrColor((ImageView) getView(), (ImageInfo) original);
      } else if (original instanceof Action) {
        bindAction(getView(), (Action) original);
      }
    }
  }

  protected void clearView(View v) {
    if (v instanceof ImageView) {
      // Resource id 0 clears the image; if that throws, a null drawable is set instead.
      try {
        ((ImageView) v).setImageResource(0);
      } catch (Exception e) {
        ((ImageView) v).setImageDrawable(null);
      }
    } else {
      // Any view that is not an ImageView is cast to TextView here and set to empty text, so no
      // text from an earlier bind stays.
      if (shouldShowEmptyText()) {
        bindText((TextView) v, "");
      }
    }
  }

  private boolean shouldShowEmptyText() {
    return true;
  }

  protected void bindAction(View v, final Action action) {
    if (v != null) {
      if (action == null) {
        v.setOnClickListener(null);
      } else {
        // The action's text replaces the label only on a TextView and only when non-empty.
        if (v instanceof TextView && !TextUtils.isEmpty(action.getText())) {
          ((TextView) v).setText(action.getText());
        }
        v.setOnClickListener(new ActionClickListener(this, v, action));
      }
    }
  }

  protected void loadImage(ImageView v, String url) {
    new ImageLoader().load(v, url, placeholder);
  }

  private void bindImageOrColor(ImageView view, ImageInfo data) {
    // A URL wins over a color. With no URL and a color that is null or -1, the view is left as it
    // was.
    if (!TextUtils.isEmpty(data.getUrl())) {
      String url = orEmpty(data.getUrl());
      if (ImageLoader.tintEnabled) {
        url = ImageLoader.tint(url);
      }
      loadImage(view, url);
    } else if (data.getColor() != null && data.getColor() != -1) {
      view.setBackgroundColor(data.getColor());
    }
  }

  protected void bindText(TextView v, CharSequence text) {
    v.setText(text);
  }

  protected Object getFieldValue(int id, BaseItem baseItem) {
    Object content = null;

    // Title, subtitle and description go through orEmpty, so a missing string binds as empty text.
    // Icon, badge, action, image and tag values can be null and clear the view, and an unknown id
    // returns null.
    if (id == R.id.icon || id == R.id.fake_icon) {
      content = baseItem.getPrimary();
    } else if (id == R.id.title) {
      content = orEmpty(baseItem.getName());
    } else if (id == R.id.sub_title) {
      content = orEmpty(baseItem.getSubtitle());
    } else if (id == R.id.description) {
      content = orEmpty(baseItem.getDescription());
    } else if (id == R.id.symbol) {
      content = baseItem.getBadge();
    } else if (id == R.id.badge) {
      content = baseItem.getBadgeImage();
    } else if (id == R.id.action_button) {
      content = baseItem.getActionButton();
    } else if (id == R.id.image) {
      // Only the first image is used; a null or empty list yields null.
      if (!CollectionUtils.isEmpty(baseItem.getImages())) {
        content = baseItem.getImages().get(0);
      }
    } else if (id == R.id.tag) {
      content = baseItem.getSummary();
    }
    return content;
  }

  /**
   * Returns origin, or the empty string cast to T when origin is null, so it is only useful where
   * T can hold a String.
   */
  protected static <T> T orEmpty(T origin) {
    return origin == null ? (T) "" : origin;
  }

}
