/*
 * Shows the category-name entry layout and attaches a NameTextWatcher, built on this fragment, to
 * its text field once the view exists.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.util.ViewUtils;

public class EnterNameFragment extends NirvanaFragment {
  private EditText nameInput;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ViewUtils inflates the layout against the given container.
    return ViewUtils.inflate(container, R.layout.rip_fragment_enter_category_name);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // nameInput is set only here, so it is null before onViewCreated.
    nameInput = (EditText) view.findViewById(R.id.category_name);
    nameInput.addTextChangedListener(new NameTextWatcher(this));
  }
}
