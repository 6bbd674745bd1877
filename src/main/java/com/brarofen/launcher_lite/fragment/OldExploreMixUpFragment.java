/*
 * List fragment of LLModel items using NirvanaListFragment's behaviour unchanged.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

public class OldExploreMixUpFragment extends NirvanaListFragment<LLModel> {}
