/*
 * Single-method callback that receives the clicked View through onViewClick.
 */
package com.brarofen.account.fragment;

import android.view.View;

public interface ViewCallback {
    void onViewClick(View view);
}
