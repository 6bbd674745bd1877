/*
 * Lists one label row per entry in TemplateTypeOverrider.typeIds for the style dialog. Each row
 * shows layoutNames at its position and stores that position as the title's tag.
 * CardSwapClickListener reads the tag to look up both the name and the style id, so the two tables
 * must be indexed alike.
 */
package com.brarofen.launcher_lite.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.processor.TemplateTypeOverrider;

class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final OldMixUpDetailFragment      fragment;

  StyleAdapter(OldMixUpDetailFragment outerInstance) {fragment = outerInstance;}

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createLabelHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only LabelViewHolder.
    bindLabelHolder((LabelViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    // The row count comes from typeIds while the row text comes from layoutNames.
    return TemplateTypeOverrider.typeIds.size();
  }
  
  public LabelViewHolder createLabelHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nirvana_label, parent, false);
    return new LabelViewHolder(fragment, view);
  }

  public void bindLabelHolder(LabelViewHolder holder, int position) {
    holder.title.setText(TemplateTypeOverrider.layoutNames.get(position));
    holder.title.setTag(position);
  }



}
