/*
 * Interface reporting two boolean states through isValid and isEditable.
 */
package com.brarofen.account.fragment;

public interface StateProvider {

    boolean isValid();

    boolean isEditable();
}
