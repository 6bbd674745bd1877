/*
 * Shows or hides the bound view by the ad flag of an AppDetailItem's app detail, using GONE so the
 * hidden label takes no space.
 */
package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.model.AppDetailItem;

public class AdLabelVisibilityBinder extends AppDetailItemBinder
{
  @Override
  protected void bindAppDetailItem(AppDetailItem item)
  {
    // Shown only when the app detail is present and marked as an ad.
    if ((item.getAppDetail() != null) && (item.getAppDetail().isAd()))
      getView().setVisibility(View.VISIBLE);
    else
      getView().setVisibility(View.GONE);
  }
}
