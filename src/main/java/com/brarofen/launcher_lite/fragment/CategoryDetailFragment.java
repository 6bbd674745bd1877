/*
 * Lists LLModel items, adding nothing to the base list fragment's behaviour.
 */
package com.brarofen.launcher_lite.fragment;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.fragment.NirvanaListFragment;

public class CategoryDetailFragment extends NirvanaListFragment<LLModel> {

}
