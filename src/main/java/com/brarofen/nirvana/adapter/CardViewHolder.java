/*
 * Pairs a row view with the CardPresenter that binds and recycles it; the adapter checks for a
 * null presenter before recycling.
 */
package com.brarofen.nirvana.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarofen.nirvana.CardPresenter;

/**
 * A list row: a card's presenter, or none for the loading row.
 */
class CardViewHolder extends RecyclerView.ViewHolder {

  final CardPresenter presenter;

  CardViewHolder(View view, CardPresenter presenter) {
    super(view);
    this.presenter = presenter;
  }
}
