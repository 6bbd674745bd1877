/*
 * Shows the first child's name, prefixed with two spaces, in the channel view. The view is gone
 * when there are no children or that name is empty.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.R;

public class ChannelBinder extends ItemBinder
{
  @Override
  protected void bindItem(TreeItem item)
  {
    if (CollectionUtils.isEmpty(item.getChildren()) || TextUtils.isEmpty(item.getChildren().get(0).getName()))
      query().find(R.id.channel).gone();
    else
      query().find(R.id.channel).text("  " + item.getChildren().get(0).getName()).visible();
  }
}
