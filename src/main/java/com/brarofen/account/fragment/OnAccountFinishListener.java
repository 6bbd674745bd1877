/*
 * Single-method listener handed a Context, a FinishType value and the AccountParams whenever
 * onAccountFinish is called.
 */
package com.brarofen.account.fragment;

import android.content.Context;

import com.brarofen.account.AccountParams;
import com.brarofen.account.constants.AccountParamConstants;

public interface OnAccountFinishListener {

    void onAccountFinish(Context context, AccountParamConstants.FinishType finishType, AccountParams params);
}
