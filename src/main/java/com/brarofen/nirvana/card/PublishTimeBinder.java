/*
 * Shows the formatted publish time. When the timestamp is null or not positive, the view is made
 * invisible, so it keeps its space.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.TimeUtils;

public class PublishTimeBinder extends ItemBinder
{
  @Override
  protected void bindItem(TreeItem item)
  {
    if ((item.getTimestamp() == null) || (item.getTimestamp().longValue() <= 0L))
      query().find(R.id.publish_time).invisible();
    else
      query().find(R.id.publish_time).visible().text(TimeUtils.formatTime(item.getTimestamp()));
  }
}
