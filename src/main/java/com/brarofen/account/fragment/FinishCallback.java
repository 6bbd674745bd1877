/*
 * Single-method callback interface whose onDone takes no arguments and returns nothing.
 */
package com.brarofen.account.fragment;

public interface FinishCallback {

    void onDone();
}
