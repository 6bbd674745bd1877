package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.AppItem;

public class ListVisibilityBinder extends ModelCardHolder
{
  @Override
  protected void bindModel(AppItem item)
  {
    // Gone when the tag list is empty, visible otherwise.
    if (CollectionUtils.isEmpty(item.getTags()))
      getView().setVisibility(View.GONE);
    else
      getView().setVisibility(View.VISIBLE);
  }
}
