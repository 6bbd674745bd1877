/*
 * Tab fragment of LLModel items with no behaviour beyond NirvanaTabFragment.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;

public class SelectAppFragment extends NirvanaTabFragment<LLModel> {}
