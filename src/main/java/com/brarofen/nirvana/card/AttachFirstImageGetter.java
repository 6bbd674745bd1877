/*
 * Supplies an attachment field's value as the first image of the item's first video, ignoring the
 * field id it is asked for.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.VideoInfo;
import com.brarofen.nirvana.model.ImageInfo;

import java.util.List;

class AttachFirstImageGetter extends AttachValueProvider
{
  final AttachmentBinder owner;

  AttachFirstImageGetter(AttachmentBinder owner)
  {
    this.owner = owner;
  }

  @Override
  protected Object getFieldValue(int id, BaseItem model)
  {
    // The cast requires an AppItem. Null is returned when there are no videos or the first video
    // has no images.
    List<VideoInfo> imageGroups = ((AppItem)model).getVideos();
    if ((imageGroups != null) && (!imageGroups.isEmpty())) {
      List<ImageInfo> images = imageGroups.get(0).getImages();
      if ((images != null) && (!images.isEmpty())) {
        return images.get(0);
      }
    }
    return null;
  }
}
