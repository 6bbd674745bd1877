/*
 * Action handler that ignores the action and builds an explicit intent for NirvanaCommonActivity,
 * leaving everything else to DefaultActionHandler.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.content.Intent;

import com.brarofen.nirvana.activity.NirvanaCommonActivity;
import com.brarofen.nirvana.intent.DefaultActionHandler;
import com.brarofen.nirvana.model.Action;

public class CommonIntentProvider extends DefaultActionHandler {

  @Override
  protected Intent buildIntent(Context context, Action action) {
    return new Intent(context, NirvanaCommonActivity.class);
  }

}
