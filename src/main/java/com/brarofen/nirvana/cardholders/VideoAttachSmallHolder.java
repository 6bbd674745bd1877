package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Res;
import com.brarofen.nirvana.card.AttachInfoBinder;
import com.brarofen.nirvana.card.AttachValueProvider;
import com.brarofen.nirvana.card.VideoCardHolder;

/**
 * Small video attachment card using ids from Res.VideoRes.
 */
public class VideoAttachSmallHolder extends CardPresenter {

  public VideoAttachSmallHolder(ViewGroup cardView, CardContext context) {
    super(cardView, context);

    // Icon, title and sub title each get an AttachValueProvider. The attachment view gets a
    // VideoCardHolder, and AttachInfoBinder is added without an id.
    addPresenter(Res.VideoRes.Ids.attach_icon, new AttachValueProvider()).
      addPresenter(Res.VideoRes.Ids.attach_title, new AttachValueProvider()).
      addPresenter(Res.VideoRes.Ids.attach_sub_title, new AttachValueProvider()).
      addPresenter(Res.VideoRes.Ids.attachment, new VideoCardHolder()).
      addPresenter(new AttachInfoBinder());
  }

  @Override
  protected int getLayoutId() {
    return Res.VideoRes.Layouts.nirvana_video_attach_small;
  }

}
