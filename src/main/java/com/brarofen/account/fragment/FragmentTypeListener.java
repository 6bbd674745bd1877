/*
 * Listener with two methods, one receiving a FragmentType value and the other a String tag.
 */
package com.brarofen.account.fragment;

import com.brarofen.account.constants.AccountParamConstants;

public interface FragmentTypeListener {

    void showFragment(AccountParamConstants.FragmentType type);

    void navigateTo(String tag);
}
