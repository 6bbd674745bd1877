package com.brarofen.nirvana.card;

import android.view.View;

import com.brarofen.nirvana.model.AppDetailItem;

public class BadgeVisibilityBinder extends BadgeBinder
{
  @Override
  protected void bindBadge(AppDetailItem badge)
  {
    // Shown only when the app detail is present and marked as an ad.
    if ((badge.getAppDetail() != null) && (badge.getAppDetail().isAd()))
      getView().setVisibility(View.VISIBLE);
    else
      getView().setVisibility(View.GONE);
  }
}
