/*
 * Declares two no-argument callbacks, onPrimaryAction and onSecondaryAction, for implementers.
 */
package com.brarofen.account.fragment;

public interface ViewActionListener {

  void onPrimaryAction();

  void onSecondaryAction();

}
