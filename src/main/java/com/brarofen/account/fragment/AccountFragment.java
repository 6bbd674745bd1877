/*
 * Picks the first page of the account flow from accountParams and puts it into
 * account_fragment_layout: the profile page, else e-mail registration, else login.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;

/**
 * The account container: puts the page the params ask for, login, e-mail register or the
 * profile, in its place.
 */
public class AccountFragment extends AccountBaseFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A restored container finds the page it put there already back in place.
    if (savedInstanceState == null) {
      boolean register = accountParams.getPage() == AccountParams.Page.EMAIL_REGISTER;
      boolean profile = accountParams.getPage() == AccountParams.Page.PROFILE;
      // Profile is tested before register, and every other page value falls back to login. The
      // page is not added to the back stack, so there is no earlier page in the container for Back
      // to return to.
      Fragment page = profile ? AccountModifyProfileFragment.newInstance(extras)
          : register ? AccountRegisterFragment.newInstance(extras)
          : AccountLoginFragment.newInstance(extras);
      getFragmentManager().beginTransaction().replace(R.id.account_fragment_layout, page,
          profile ? "profile" : register ? "register" : "login").commit();
    }
  }
}
