/*
 * Click handler that reports the view to viewCallback when one is set, then replaces the content
 * of account_fragment_layout with a WebViewFragment. That fragment is built from the register
 * fragment's params and extras, a fixed terms URL and the terms title string.
 */
package com.brarofen.account.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brarofen.account.R;

class TermsClickListener implements View.OnClickListener {
    TermsClickListener(AccountRegisterFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        if (outerFragment.viewCallback != null) {
            outerFragment.viewCallback.onViewClick(view);
        }
        WebViewFragment webviewFragment = WebViewFragment.newInstance(outerFragment.accountParams, outerFragment
                        .extras, "http://www.appstore.example/terms",
                outerFragment.getString(R.string.account_sdk_title_terms));
        FragmentTransaction tx = outerFragment.getFragmentManager().beginTransaction();
        tx.replace(R.id.account_fragment_layout, webviewFragment);
        // The replace goes on the back stack under the name "register", so pressing back pops it
        // and the previous fragment returns.
        tx.addToBackStack("register");
        tx.commit();
    }

    final AccountRegisterFragment outerFragment;
}
