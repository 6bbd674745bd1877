/*
 * Builds a one-line source label from the item's feed info and sets it on the TextView. The label
 * is the provider name and channel name, each followed by " · ", then the formatted publish time.
 */
package com.brarofen.nirvana.card;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.util.TimeUtils;

public class SourceLineBinder extends ItemBinder
{
  @Override
  protected void bindItem(TreeItem item)
  {
    if (item.getFeedInfo() == null) {
      ((TextView)getView()).setText("");
    } else {
      StringBuilder text = new StringBuilder();
      String channelName = item.getFeedInfo().getChannelName();
      Long timestamp = item.getFeedInfo().getPublishTime();
      String sourceName = item.getFeedInfo().getProvider().getName();

      // Without a positive publish time the line stays empty, even when names exist. For example,
      // provider "A" and channel "B" give "A · B · " followed by the time.
      if ((timestamp != null) && (timestamp.longValue() > 0L)) {
        if (!TextUtils.isEmpty(sourceName)) {
          text.append(sourceName).append(" · ");
        }
        if (!TextUtils.isEmpty(channelName)) {
          text.append(channelName).append(" · ");
        }
        text.append(TimeUtils.formatTime(timestamp));
      }
      ((TextView)getView()).setText(text);
    }
  }
}
