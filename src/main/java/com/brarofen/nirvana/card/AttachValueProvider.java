/*
 * Maps attachment view ids to item values: icon to the primary value, title and subtitle through
 * orEmpty, and the action button to the action. Any other id falls back to the parent lookup.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

public class AttachValueProvider extends CardFieldBinder
{
  @Override
  protected Object getFieldValue(int id, BaseItem model)
  {
    if (id == R.id.attach_icon)
      return model.getPrimary();
    if (id == R.id.attach_title)
      return orEmpty(model.getName());
    if (id == R.id.attach_sub_title)
      return orEmpty(model.getSubtitle());
    if (id == R.id.attach_action_button) {
      return model.getAction();
    }
    return super.getFieldValue(id, model);
  }
}
