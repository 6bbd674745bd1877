package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.TaggedItem;

/**
 * Casts every bound item to TaggedItem and keeps it. Other item types fail the cast before
 * bindContent runs.
 */
public abstract class ContentBinder extends CardBinder
{
  private TaggedItem content;

  @Override
  protected final void bind(BaseItem item)
  {
    this.content = ((TaggedItem)item);
    bindContent(this.content);
  }

  protected abstract void bindContent(TaggedItem item);
}
