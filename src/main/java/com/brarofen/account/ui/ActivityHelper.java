/*
 * Static helpers that an account activity calls from its lifecycle and key callbacks. They handle
 * the back key on the forgot-password web page, rebuild the fragment container after a layout
 * change, forward activity results to the AccountManager registered under the intent's key, and
 * install the top-level AccountFragment. The activity's intent carries the AccountParams and
 * manager-key extras. showAccountContainer copies both into the fragment's arguments, and
 * dispatchActivityResult reads the key back from the same intent.
 */
package com.brarofen.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brarofen.account.AccountParams;
import com.brarofen.account.R;
import com.brarofen.account.constants.AccountParamConstants;
import com.brarofen.account.fragment.AccountBaseFragment;
import com.brarofen.account.fragment.AccountFragment;
import com.brarofen.account.fragment.AccountLoginFragment;
import com.brarofen.account.fragment.AccountRegisterFragment;
import com.brarofen.account.fragment.OnAccountFinishListener;
import com.brarofen.account.fragment.WebViewFragment;
import com.brarofen.account.manager.AccountManager;
import com.brarofen.nirvana.network.NetworkService;

public class ActivityHelper {

  /**
   * Handle back key when the forgot password is display.
   *
   * @param activity Activity that calling this method.
   * @param keyCode Key code
   * @param event Key event.
   * @return True if the key was handled
   */
  public static boolean handleBackKey(FragmentActivity activity, int keyCode, KeyEvent event) {
    String source = "";
    boolean handled = false;
    // Only ACTION_DOWN of the back key is examined. Every other action or key returns false.
    switch (event.getAction()) {
      case KeyEvent.ACTION_DOWN:
        switch (keyCode) {
          case KeyEvent.KEYCODE_BACK:
            if (activity == null || activity.getSupportFragmentManager() == null) {
              return false;
            }
            android.support.v4.app.Fragment fragment = activity
                .getSupportFragmentManager().findFragmentByTag("forgetPasswordWebView");
            // The page is reset only when the web view has history and its current URL does not
            // start with the resolved account base URL. The fragment found under this tag is cast
            // to WebViewFragment.
            if (fragment != null && ((WebViewFragment)fragment).getWebView() != null &&
                !TextUtils.isEmpty(((WebViewFragment)fragment).getWebView().getUrl())
                && ((WebViewFragment)fragment).getWebView().canGoBack() &&
                !((WebViewFragment)fragment).getWebView().getUrl()
                .startsWith(NetworkService.resolveUrl("http://accounts.example/account"))) {
              // Send the web view back to the start of the forgot password page.
              ((WebViewFragment)fragment).getWebView()
                  .loadUrl(NetworkService.resolveUrl(String.format(
                      "http://accounts.example/account/?source=p3&username=%s#find", source)));
              ((WebViewFragment)fragment).getWebView().clearHistory();
              // Returning true tells the caller the key was consumed.
              handled = true;
            } else {
              // When the fragment back stack is empty, the listener is told the flow was
              // cancelled. handled stays false, so the method still returns false.
              if (activity instanceof OnAccountFinishListener &&
                  activity.getSupportFragmentManager() != null &&
                  activity.getSupportFragmentManager().getBackStackEntryCount() < 1) {
                ((OnAccountFinishListener)activity)
                    .onAccountFinish(activity, AccountParamConstants.FinishType.CANCEL, null);
              }
            }
            break;
        }
        break;
    }

    return handled;
  }

  public static void onActivityDestroy(FragmentActivity activity) {}

  public static void initMainLayout(FragmentActivity activity) {
    if (activity != null) {
      // The main layout id is non-zero, so a fragment that is neither login nor register is
      // detached and reattached into the new layout.
      restoreFragmentLayout(activity, R.layout.account_sdk_main_activity);
    }
  }

  /**
   * A layout of 0 keeps the current content view. A login or register fragment in the
   * container is rebuilt from its own arguments, under the tag shown. Any other page keeps its
   * fragment and its state, and only lays its view out again in the new layout.
   */
  public static void restoreFragmentLayout(FragmentActivity activity, int layout) {
    if (activity != null) {
      if (layout != 0) {
        activity.setContentView(layout);
      }
      Fragment fragment = activity.getSupportFragmentManager()
          .findFragmentById(R.id.account_fragment_layout);
      if (fragment != null && fragment instanceof AccountLoginFragment) {
        AccountLoginFragment loginFragment = AccountLoginFragment.newInstance(fragment.getArguments());
        FragmentTransaction
            ft =
            activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.account_fragment_layout, loginFragment, "login");
        // commitAllowingStateLoss lets the replacement go through even after the activity has
        // saved its state, but the change is lost if the activity is later restored from that
        // state.
        ft.commitAllowingStateLoss();
      } else if (fragment != null && fragment instanceof AccountRegisterFragment) {
        AccountRegisterFragment registerFragment = AccountRegisterFragment
            .newInstance(fragment.getArguments());
        FragmentTransaction
            ft =
            activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.account_fragment_layout, registerFragment, "register");
        ft.commitAllowingStateLoss();
      } else if (fragment != null && layout != 0) {
        // Its view still sits in the replaced layout; detaching saves what was typed into it.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment)
            .commitAllowingStateLoss();
      }
    }
  }

  public static void dispatchActivityResult(FragmentActivity activity, int requestCode,
      int resultCode, Intent data) {
    if (activity != null) {
      // Without a manager key in the launching intent the result is dropped. With a key, it is
      // forwarded only if both the manager and its ActivityResultHandler are found.
      String accountManagerKey = activity.getIntent()
          .getStringExtra("account.intent.extra.ACCOUNT_MANAGER_KEY");
      if (TextUtils.isEmpty(accountManagerKey)) {
        return;
      }
      AccountManager accountManager = AccountBaseFragment.getAccountManager(accountManagerKey);
      if (accountManager != null && accountManager.getActivityResultHandler() != null) {
        accountManager.getActivityResultHandler().onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  public static void showAccountContainer(FragmentActivity activity) {
    // The new fragment gets the params and the manager key under the same extra names the intent
    // uses. It can then look up its manager the same way dispatchActivityResult does.
    activity.setContentView(R.layout.account_sdk_main_activity);

    FragmentTransaction transaction = activity.getSupportFragmentManager()
        .beginTransaction();
    AccountFragment containerFragment = new AccountFragment();
    AccountParams accountParams = activity.getIntent()
        .getParcelableExtra("account.intent.extra.ACCOUNT_PARAMS");
    Bundle arguments = new Bundle();
    arguments.putParcelable("account.intent.extra.ACCOUNT_PARAMS", accountParams);
    arguments.putString("account.intent.extra.ACCOUNT_MANAGER_KEY",
        activity.getIntent().getStringExtra("account.intent.extra.ACCOUNT_MANAGER_KEY"));
    containerFragment.setArguments(arguments);

    transaction.replace(R.id.account_fragment_layout, containerFragment, "accountContainer");
    // A plain commit throws IllegalStateException if it runs after the activity has saved its
    // state, unlike the commits in restoreFragmentLayout.
    transaction.commit();
  }
}
