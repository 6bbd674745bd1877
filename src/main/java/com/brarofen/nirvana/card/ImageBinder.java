/*
 * Loads whichever image a subclass picks in selectImage into the ImageView, at the constructor's
 * size hint. The loader is created on the first bind with the crop flag and reused after that.
 * When no image or URL is chosen, load is still called, with a null URL.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.view.ImageLoader;

public abstract class ImageBinder extends CardBinder
{
  private final boolean cropToFit;
  private final int sizeHint;
  private ImageLoader imageLoader;

  public ImageBinder(int sizeHint)
  {
    this(sizeHint, true);
  }

  public ImageBinder(int sizeHint, boolean cropToFit) {
    this.sizeHint = sizeHint;
    this.cropToFit = cropToFit;
  }

  @Override
  protected void bind(BaseItem model)
  {
    if (this.imageLoader == null) {
      this.imageLoader = new ImageLoader(this.cropToFit);
    }
    ImageView image = (ImageView)getView();
    ImageInfo imageInfo = selectImage(model);
    if ((imageInfo == null) || (TextUtils.isEmpty(imageInfo.getUrl())))
      this.imageLoader.load(image, null, this.sizeHint);
    else
      this.imageLoader.load(image, imageInfo.getUrl(), this.sizeHint);
  }

  protected abstract ImageInfo selectImage(BaseItem model);
}
