/*
 * Single-method callback interface whose onCancel takes no arguments and returns nothing.
 */
package com.brarofen.account.fragment;

public interface CancelCallback {

    void onCancel();
}
