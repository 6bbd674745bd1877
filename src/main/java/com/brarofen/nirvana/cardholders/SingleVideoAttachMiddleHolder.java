package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.AttachmentBinder;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.PublishInfoBinder;

/**
 * Video card with an attachment and publish info.
 */
public class SingleVideoAttachMiddleHolder extends CardPresenter {

  public SingleVideoAttachMiddleHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // SingleVideoAttachMiddleBinder is registered after the title and description field binders.
    // It shows or hides those fields based on whether the model has text.
    addPresenter(R.id.title, new CardFieldBinder()).
        addPresenter(R.id.description, new CardFieldBinder()).
        addPresenter(R.id.attachment, new AttachmentBinder()).
        addPresenter(new PublishInfoBinder()).
        addPresenter(R.id.root, Nirvana.<CardHolderProvider>getService(CardHolderProvider.class).create()).
        addPresenter(new SingleVideoAttachMiddleBinder(this));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_video_attach_middle;
  }
}
