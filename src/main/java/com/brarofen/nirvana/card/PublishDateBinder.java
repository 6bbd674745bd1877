/*
 * Writes the item's publish month and day, computed in TimeUtils.TIME_ZONE, into the publish date
 * view through the month_timeline string.
 */
package com.brarofen.nirvana.card;

import java.util.Calendar;
import java.util.Date;

import com.brarofen.nirvana.model.TreeItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.TimeUtils;

public class PublishDateBinder extends ItemBinder
{
  @Override
  protected void bindItem(TreeItem item)
  {
    Calendar c = Calendar.getInstance();
    c.setTimeZone(TimeUtils.TIME_ZONE);
    // The timestamp is unboxed with no null check.
    c.setTime(new Date(item.getTimestamp().longValue()));
    // MONTH is zero-based, so 1 is added.
    String month = String.valueOf(1 + c.get(Calendar.MONTH));
    // A timestamp falling on 5 March in that zone gives month "3" and day "5".
    String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    query().find(R.id.publish_date).text(getContext().getString(R.string.month_timeline, month, day));
  }
}
