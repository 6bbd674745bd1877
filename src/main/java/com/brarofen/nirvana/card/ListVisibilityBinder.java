package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.AppItem;

public class ListVisibilityBinder extends ModelCardHolder
{
  @Override
  protected void bindModel(AppItem item)
  {
    // Gone when the video list is empty, visible otherwise.
    if (CollectionUtils.isEmpty(item.getVideos()))
      getView().setVisibility(View.GONE);
    else
      getView().setVisibility(View.VISIBLE);
  }
}
