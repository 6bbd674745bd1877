/*
 * Binds an AppItem's first option into this card's view through a nested presenter for the icon,
 * title, subtitle, video holder and title visibility. With null or empty options the whole view is
 * gone. The presenter is kept so unbind can recycle it and then drop the reference.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.AppItem;

import java.util.List;

public class AttachmentBinder extends ModelCardHolder
{
  private CardPresenter attachBinder;

  @Override
  protected void bindModel(AppItem item)
  {
    List attachs = item.getOptions();
    if (!CollectionUtils.isEmpty(attachs))
    {
      getView().setVisibility(View.VISIBLE);

      // The option must be an AppItem, because AttachFirstImageGetter casts it again to read its
      // videos.
      AppItem attach = (AppItem)attachs.get(0);
      ViewGroup attachView = (ViewGroup)getView();
      // A new nested presenter is built on each bind that has options.
      this.attachBinder = new CardBinderBuilder(attachView).add(R.id.attach_icon, new AttachFirstImageGetter(this)).add(R.id.attach_title, new AttachValueProvider()).add(R.id.attach_sub_title, new AttachValueProvider()).add(new VideoCardHolder()).add(new AttachTitleVisibilityBinder(this));

      this.attachBinder.bind(attach);
    }
    else
    {
      getView().setVisibility(View.GONE);
    }
  }

  @Override
  protected void unbind() {
    super.unbind();
    if (this.attachBinder != null) {
      this.attachBinder.recycle();
    }
    this.attachBinder = null;
  }
}
