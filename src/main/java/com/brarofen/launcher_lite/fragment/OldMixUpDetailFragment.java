/*
 * Shows a server group passed in the arguments as a list. onViewBound finishes the activity when
 * the group is missing. Otherwise it titles the screen with the group's name, overrides item
 * templates with the group's style and attaches the menu listener to the toolbar menu from
 * getMenuRes.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.TemplateTypeOverrider;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.view.NirvanaAlertDialog;

public class OldMixUpDetailFragment extends NirvanaListFragment<LLModel> {

  LLModel serverGroup;
  NirvanaAlertDialog styleDialog;

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    serverGroup = getArguments().getParcelable("extra_server_group");
    if (serverGroup == null) {
      finishActivity();
    } else {
      setTitle(serverGroup.getName());
      addProcessor(new TemplateTypeOverrider(serverGroup.style));

      if (toolbar != null) {
        toolbar.setOnMenuItemClickListener(new MixUpMenuListener(this));
      }
    }
  }

  @Override
  protected int getMenuRes() {
    return R.menu.toolbar_group_detail;
  }

  @Override
  protected String getTitle() {
    // The null check is needed because serverGroup stays null before onViewBound runs and when the
    // argument is missing.
    return serverGroup == null ? null : serverGroup.getName();
  }
}
