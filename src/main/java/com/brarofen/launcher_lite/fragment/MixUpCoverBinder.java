/*
 * Image binder for the mix-up detail cover. The size hint goes to the base ImageBinder, and this
 * subclass only picks which of the item's images is shown.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.card.ImageBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;

class MixUpCoverBinder extends ImageBinder {

  final MixUpDetailFragment fragment;

  MixUpCoverBinder(MixUpDetailFragment fragment, int sizeHint) {
    super(sizeHint);
    this.fragment = fragment;
  }

  @Override
  protected ImageInfo selectImage(BaseItem baseItem) {
    // Uses the first top image as the image. With no top images it returns null.
    return baseItem.getTopImages().isEmpty() ? null : baseItem.getTopImages().get(0);
  }
}
