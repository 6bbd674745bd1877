/*
 * Builds the middle app attachment card from nirvana_single_app_attach_middle. Title and
 * description get field binders, attachments get a list binder, and publish info is added without
 * a view id. R.id.root gets two presenters: the provider's holder and AppAttachMiddleBinder.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AttachmentListBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishInfoBinder;

public class AppAttachMiddleCard extends CardPresenter {

  public AppAttachMiddleCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    // Both the root holder and AppAttachMiddleBinder are keyed to R.id.root. The binder comes
    // last and sets the title and description fields again.
    addPresenter(R.id.title, new CardFieldBinder())
        .addPresenter(R.id.description, new CardFieldBinder())
        .addPresenter(R.id.attachment, new AttachmentListBinder())
        .addPresenter(new PublishInfoBinder())
        .addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create())
        .addPresenter(R.id.root, new AppAttachMiddleBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_app_attach_middle;
  }
}
