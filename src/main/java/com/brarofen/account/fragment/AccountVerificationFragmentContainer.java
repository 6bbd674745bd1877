/*
 * Hosts the two steps of security verification in one layout slot. newInstance stores the server's
 * verification group as JSON in the arguments, and onCreateView puts the choosing page in the slot
 * on first creation only. The children report back through VerificationCallback: onVerified
 * replaces the choosing page with the checking page on the child back stack. A failure shows a
 * dialog, and onDialogDismissed pops that entry so the choosing page comes back. Both pages are
 * built from extras.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.account.R;
import com.brarofen.account.dto.AccountVerification;
import com.brarofen.account.dto.AccountVerificationGroup;
import com.brarofen.account.ui.DialogHelper;
import com.google.gson.Gson;

/**
 * Security verification, when the server asks for one before it signs the user in: first the way
 * to be verified is chosen, then the code sent that way is checked. Hosts both as its children.
 */
public class AccountVerificationFragmentContainer extends AccountBaseFragment
    implements VerificationCallback {

  /**
   * The verification group the server sent, as JSON.
   */
  static final String GROUP = "account.extra.VERIFICATION_GROUP";

  public static AccountVerificationFragmentContainer newInstance(Bundle args,
      AccountVerificationGroup group) {
    // The group is put into the caller's own bundle, so args is changed as well as reused; Gson
    // turns the group into a string the bundle can hold.
    args.putString(GROUP, new Gson().toJson(group));
    AccountVerificationFragmentContainer fragment = new AccountVerificationFragmentContainer();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.account_sdk_verification, container, false);
    // On recreation the child fragment manager restores its current page itself; adding again
    // would throw that page away for a fresh choosing page.
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction().replace(R.id.account_verification_layout,
          AccountChooseVerificationFragment.newInstance(extras)).commit();
    }
    return view;
  }

  /**
   * A way was chosen: its code is sent and checked on the next page.
   */
  @Override
  public void onVerified(String token, AccountVerification verification) {
    // The back stack entry is what onDialogDismissed pops to return to the choosing page.
    getChildFragmentManager().beginTransaction().replace(R.id.account_verification_layout,
        AccountCheckVerificationFragment.newInstance(extras, verification))
        .addToBackStack(null).commit();
  }

  /**
   * message is the server's reason; the code is spent, so the way is chosen again afterwards.
   */
  @Override
  public void onVerificationFailed(String message, AccountVerification verification) {
    // The dialog needs an activity; a detached fragment shows nothing and leaves the pages as they
    // are.
    if (getActivity() != null) {
      DialogHelper.createConfirmDialog(getActivity(), message,
          getString(R.string.account_sdk_verification_failure),
          new VerificationDismissListener(this)).show();
    }
  }

  /**
   * Undoes the replace made in onVerified; with an empty child back stack nothing changes.
   */
  void onDialogDismissed() {
    getChildFragmentManager().popBackStack();
  }
}
