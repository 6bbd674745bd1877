/*
 * Click handler that opens the URL returned by the owning AccountResetEmailFragment's
 * getBrowserUrl through an ACTION_VIEW intent, then logs a redirect click on that fragment's
 * openBrowserLink view.
 */
package com.brarofen.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarofen.account.analytics.AnalyticsTracker;
import com.brarofen.logv3.model.packages.ViewLogPackage;

class OpenBrowserClickListener implements View.OnClickListener {
    OpenBrowserClickListener(AccountResetEmailFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(outerFragment.getBrowserUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        outerFragment.startActivity(intent);
        // The click is logged only after startActivity returns, so if no activity can handle the
        // intent, startActivity throws and nothing is logged.
        AnalyticsTracker
                .logViewClick(outerFragment.openBrowserLink, "Account", ViewLogPackage.Element.BUTTON,
                        ViewLogPackage.Action.REDIRECT, "openbrowser");
    }

    final AccountResetEmailFragment outerFragment;
}
