package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.AttachTitleBinder;
import com.brarofen.nirvana.card.AttachValueProvider;
import com.brarofen.nirvana.card.VideoCardHolder;

/**
 * Small video attachment card.
 */
public class VideoAttachSmallHolder extends CardPresenter {

  public VideoAttachSmallHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // Icon, title and sub title each get an AttachValueProvider. The attachment view gets a
    // VideoCardHolder, and AttachTitleBinder is added without an id.
    addPresenter(R.id.attach_icon, new AttachValueProvider()).
      addPresenter(R.id.attach_title, new AttachValueProvider()).
      addPresenter(R.id.attach_sub_title, new AttachValueProvider()).
      addPresenter(R.id.attachment, new VideoCardHolder()).
      addPresenter(new AttachTitleBinder());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_video_attach_small;
  }

}
