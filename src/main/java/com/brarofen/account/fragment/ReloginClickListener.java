/*
 * Click handler on the AccountResetEmailFragment that swaps it for an AccountLoginFragment
 * prefilled with the fragment's email. It reuses the fragment's AccountParams, or a new one built
 * with "RESET_EMAIL", turns off register and auto finish, and adds those params to a copy of the
 * fragment's arguments. It then pops one back stack entry if any exists, replaces the content of
 * account_fragment_layout under the tag "login", and logs a redirect click on reloginButton.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;
import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class ReloginClickListener implements View.OnClickListener {
    ReloginClickListener(AccountResetEmailFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        // When accountParams exists it is changed in place, so the fragment's own params also end
        // up with the new account and flags.
        AccountParams params = outerFragment.accountParams != null ? outerFragment.accountParams : new AccountParams("RESET_EMAIL");
        params.setAccount(outerFragment.email);
        params.setShowRegister(false);
        params.setAutoFinish(false);
        // The copy lets the params key be added without touching the fragment's own arguments
        // bundle.
        Bundle args = new Bundle(outerFragment.getArguments());
        args.putParcelable("account.intent.extra.ACCOUNT_PARAMS", params);
        AccountLoginFragment fragment = AccountLoginFragment.newInstance(args);
        FragmentTransaction tx = outerFragment.getFragmentManager().beginTransaction();
        if (outerFragment.getFragmentManager().getBackStackEntryCount() > 0) {
            outerFragment.getFragmentManager().popBackStack();
        }
        tx.replace(R.id.account_fragment_layout, fragment, "login");
        tx.commit();

        AnalyticsTracker
                .logViewClick(outerFragment.reloginButton, "Account", ViewLogPackage.Element.BUTTON,
                        ViewLogPackage.Action.REDIRECT, "relogin");
    }

    final AccountResetEmailFragment outerFragment;
}
