package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.VideoItem;

/**
 * Casts every bound item to VideoItem and keeps it. Other item types fail the cast before
 * bindContent runs.
 */
public abstract class ContentBinder extends CardBinder
{
  private VideoItem content;

  @Override
  protected final void bind(BaseItem item)
  {
    this.content = ((VideoItem)item);
    bindContent(this.content);
  }

  protected abstract void bindContent(VideoItem item);
}
