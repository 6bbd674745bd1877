/*
 * Turns a click on the back view into the activity's back press.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.log.ClickLogListener;

class MixUpBackClickListener extends ClickLogListener {
  MixUpBackClickListener(MixUpDetailFragment fragment) {
    this.fragment = fragment;
  }

  final MixUpDetailFragment fragment;

  @Override
  public boolean handleClick(View view) {
    // Clicks on views with any other id do nothing.
    switch (view.getId()) {
      case R.id.back:
        fragment.getActivity().onBackPressed();
        break;
    }
    return false;
  }
}
