/*
 * Picks the item's top image for ImageBinder. The no-arg and boolean constructors pass size hint
 * 0, and the no-arg constructor also turns cropping off.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;

public class ThumbnailBinder extends ImageBinder
{
  public ThumbnailBinder()
  {
    this(0, false);
  }

  public ThumbnailBinder(boolean cropToFit) {
    this(0, cropToFit);
  }

  public ThumbnailBinder(int sizeHint, boolean cropToFit) {
    super(sizeHint, cropToFit);
  }

  @Override
  protected ImageInfo selectImage(BaseItem model)
  {
    return model.getTopImage();
  }
}
