package com.brarofen.nirvana.card;

import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.res.IdRes;

public class AttachValueProvider extends CardFieldBinder
{
  @Override
  protected Object getFieldValue(int id, BaseItem model)
  {
    // Maps attachment view ids to model fields, with text passed through orEmpty. Unknown ids fall
    // back to CardFieldBinder.
    if (id == IdRes.attach_icon)
      return model.getPrimary();if (id == IdRes.attach_title)
      return orEmpty(model.getName());if (id == IdRes.attach_sub_title)
      return orEmpty(model.getSubtitle());if (id == IdRes.attach_action_button) {
      return model.getAction();
    }
    return super.getFieldValue(id, model);
  }
}
