/*
 * Holds one row of the style dialog list. It finds the title view, whose tag StyleAdapter sets to
 * the row index, and attaches a CardSwapClickListener that applies that style on tap.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarofen.launcher_lite.R;

class LabelViewHolder extends RecyclerView.ViewHolder {
  final OldMixUpDetailFragment fragment;
  public TextView        title;

  public LabelViewHolder(OldMixUpDetailFragment outerInstance, View view) {
    super(view);
    fragment = outerInstance;
    title = (TextView) view.findViewById(R.id.title);
    view.setOnClickListener(new CardSwapClickListener(this, outerInstance));
  }

}
