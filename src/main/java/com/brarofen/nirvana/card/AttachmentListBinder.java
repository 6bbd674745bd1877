/*
 * Shows an AppItem's first option as an attachment row. Icon, title and subtitle come from
 * AttachValueProvider, the attachment area from a holder created by the CardHolderProvider
 * service, and the action button from InstallButtonBinder. Text visibility is set last. Null or
 * empty options hide the view.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;

import java.util.List;

public class AttachmentListBinder extends ModelCardHolder
{
  private CardPresenter attachBinder;

  @Override
  protected void bindModel(AppItem item)
  {
    List attachs = item.getOptions();
    if (!CollectionUtils.isEmpty(attachs))
    {
      getView().setVisibility(View.VISIBLE);
      // Here the option is only cast to BaseItem, unlike in AttachmentBinder.
      BaseItem attach = (BaseItem)attachs.get(0);
      ViewGroup attachView = (ViewGroup)getView();
      this.attachBinder = new CardBinderBuilder(attachView).add(R.id.attach_icon, new AttachValueProvider()).add(R.id.attach_title, new AttachValueProvider()).add(R.id.attach_sub_title, new AttachValueProvider()).add(R.id.attachment, Nirvana.getService(CardHolderProvider.class).create()).add(R.id.attach_action_button, new InstallButtonBinder()).add(new AttachTextVisibilityBinder(this));

      this.attachBinder.bind(attach);
    }
    else
    {
      getView().setVisibility(View.GONE);
    }
  }

  @Override
  protected void unbind() {
    // The presenter is recycled and cleared after the parent unbind, so a second unbind with no
    // bind in between skips the recycle.
    super.unbind();
    if (this.attachBinder != null) {
      this.attachBinder.recycle();
    }
    this.attachBinder = null;
  }
}
