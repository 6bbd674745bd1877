/*
 * Shows the previous item as a nested card in a header or footer slot, inflating a ViewStub on
 * first use and hiding the slot when there is no previous item. Each bind builds a CardPresenter
 * through CardPresenterFactory and recycles the old one first, and unbind recycles it as well.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.view.ViewStub;

import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.CardView;

public class HeaderFooterBinder extends CardBinder {

  private CardPresenter cardController;

  @Override
  protected void bind(BaseItem data) {
    if (data.getPrevious() == null) {
      getView().setVisibility(View.GONE);
    } else {
      View layout = getView();
      // A ViewStub is replaced by its inflated layout, which is the CardView handed to the
      // presenter.
      if (getView() instanceof ViewStub) {
        layout = ((ViewStub) getView()).inflate();
      }

      getView().setVisibility(View.VISIBLE);

      if (cardController != null) {
        cardController.recycle();
      }
      // The header takes its view type from the previous item.
      if (getView().getId() == R.id.header) {
        cardController = Nirvana.getService(CardPresenterFactory.class)
            .createViewHolder((CardView) layout, data.getPrevious().getViewType(), theme);
      } else if (getView().getId() == R.id.footer) {
        // The footer takes its view type from the next item, so that item must be non-null here.
        cardController = Nirvana.getService(CardPresenterFactory.class)
            .createViewHolder((CardView) layout, data.getNext().getViewType(), theme);
      }

      if (cardController != null) {
        cardController.bind(data.getPrevious());
      }
    }
  }

  @Override
  protected void unbind() {
    super.unbind();
    if (cardController != null) {
      cardController.recycle();
    }
  }

}
