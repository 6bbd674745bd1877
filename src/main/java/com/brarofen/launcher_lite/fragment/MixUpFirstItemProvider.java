package com.brarofen.launcher_lite.fragment;

import com.brarofen.nirvana.card.ImageBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;

class MixUpFirstItemProvider extends ImageBinder {

  final MixUpDetailFragment fragment;

  MixUpFirstItemProvider(MixUpDetailFragment fragment, int width) {
    super(width);
    this.fragment = fragment;
  }

  @Override
  protected ImageInfo selectImage(BaseItem baseItem) {
    // Uses the first top image as the image. With no top images it returns null.
    return baseItem.getTopImages().isEmpty() ? null : baseItem.getTopImages().get(0);
  }
}
