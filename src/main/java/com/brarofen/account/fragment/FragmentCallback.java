/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package com.brarofen.account.fragment;

public interface FragmentCallback {

    void onComplete();
}
