/*
 * Click handler on the AccountResetPasswordFragment that returns the user to login. It takes the
 * fragment's AccountParams, or a new one built with "reset_password", puts them into a copy of the
 * fragment's arguments, creates an AccountLoginFragment from that bundle and swaps it into
 * account_fragment_layout under the tag "login". Afterwards it logs a redirect click on
 * rememberLinkView.
 */
package com.brarofen.account.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;
import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class RememberPasswordClickListener implements View.OnClickListener {
    RememberPasswordClickListener(AccountResetPasswordFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        AccountParams params = outerFragment.accountParams != null ? outerFragment.accountParams : new AccountParams("reset_password");
        // Login opens with the phone number filled in, and with register and auto finish turned off.
        params.setAccount(outerFragment.phone);
        params.setShowRegister(false);
        params.setAutoFinish(false);
        // new Bundle(getArguments()) copies the mappings, so adding the params key leaves the
        // fragment's own arguments bundle unchanged.
        Bundle args = new Bundle(outerFragment.getArguments());
        args.putParcelable("account.intent.extra.ACCOUNT_PARAMS", params);
        AccountLoginFragment fragment = AccountLoginFragment.newInstance(args);
        FragmentTransaction tx = outerFragment.getFragmentManager().beginTransaction();
        // At most one back stack entry is popped, and only when one exists; the replace below is
        // not itself added to the back stack.
        if (outerFragment.getFragmentManager().getBackStackEntryCount() > 0) {
            outerFragment.getFragmentManager().popBackStack();
        }
        tx.replace(R.id.account_fragment_layout, fragment, "login");
        tx.commit();

        AnalyticsTracker.logViewClick(
                outerFragment.rememberLinkView, "Account",
                ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
                "rememberpassword"
        );
    }

    final AccountResetPasswordFragment outerFragment;
}
