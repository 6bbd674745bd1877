/*
 * Extends the default fallback with three video holders. The base table has no entry for 1016,
 * 1027 or 1028, so those types reach this switch.
 */
package com.brarofen.nirvana.cardholders;

import android.view.ViewGroup;

import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;

public class ExtendedViewHolderFactory extends DefaultViewHolderFactory {

  @Override
  protected CardPresenter createDefaultViewHolder(int type, ViewGroup parent,
      CardContext cardContext) {
    switch (type) {
      case 1016 :
        return new SingleVideoMiddleHolder(parent, cardContext);
      case 1027 :
        return new  SingleVideoUnknownHolder(parent, cardContext);
      case 1028 :
        return new  VideoAttachSmallHolder(parent, cardContext);
      // Every other type still ends in the base EmptyViewHolder.
      default:
        return super.createDefaultViewHolder(type, parent, cardContext);
      }
  }

}
