package com.brarofen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.account.activities.AccountActivity;
import com.brarofen.account.init.AccountInitializer;
import com.brarofen.account.manager.AccountManager;
import com.brarofen.account.widget.BaseAlertDialog;
import com.brarofen.server.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account screens, opened through the module's public call and answered by the account
 * server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application until LauncherLiteApp builds; the module is set up as the app does it.
@Config(application = Application.class)
public class AccountScreensTest {

  private AccountServer server;
  private AccountActivity activity;

  @Before
  public void setUp() throws Exception {
    server = AccountServer.start();
    AccountInitializer.init(RuntimeEnvironment.getApplication(), AccountParams.Type.SDK);
  }

  @Test
  public void loginWithRegisteredAccountSavesSession() throws Exception {
    registerAndSignOut("ann@example.com", "password1");
    open(new AccountParams("test"));
    type(R.id.account_login_email, "ann@example.com");
    type(R.id.account_login_password, "password1");
    activity.findViewById(R.id.account_login_submit).performClick();

    awaitFinish();
    assertEquals("ann@example.com", AccountSession.getUsername());
    assertEquals("ann", AccountSession.getNickname());
    assertFalse(AccountSession.getAuthToken().isEmpty());
  }

  @Test
  public void wrongPasswordShowsServerError() throws Exception {
    registerAndSignOut("bob@example.com", "password1");
    open(new AccountParams("test"));
    type(R.id.account_login_email, "bob@example.com");
    type(R.id.account_login_password, "password2");
    activity.findViewById(R.id.account_login_submit).performClick();

    assertEquals("The password is wrong", message(awaitAlert()));
    assertEquals("", AccountSession.getAuthToken());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void registerByEmailAfterLoginOfferWithCaptcha() throws Exception {
    // This client has registered once, so the server wants a captcha for the next one.
    registerAndSignOut("first@example.com", "password1");
    open(new AccountParams("test"));
    type(R.id.account_login_email, "carol@example.com");
    type(R.id.account_login_password, "password2");
    activity.findViewById(R.id.account_login_submit).performClick();
    BaseAlertDialog offer = awaitAlert();
    assertTrue(message(offer).startsWith("carol@example.com"));
    clickPositive(offer);

    assertEquals("carol@example.com", text(R.id.account_register_email));
    activity.findViewById(R.id.account_register_next).performClick();
    type(R.id.account_register_password, "password2");
    ((CompoundButton) activity.findViewById(R.id.account_register_agree)).setChecked(true);
    activity.findViewById(R.id.account_register_submit).performClick();
    BaseAlertDialog error = awaitAlert();
    assertEquals("Enter the code in the picture", message(error));
    clickPositive(error);

    BaseAlertDialog captcha = awaitAlert();
    ImageView picture = (ImageView) captcha.findViewById(R.id.account_captcha);
    for (int i = 0; i < 500 && picture.getDrawable() == null; i++) {
      idleAndWait();
    }
    ((EditText) captcha.findViewById(R.id.account_captcha_edit)).setText(server.lastCaptcha());
    clickPositive(captcha);

    awaitFinish();
    assertEquals("carol@example.com", AccountSession.getUsername());
    assertFalse(AccountSession.getAuthToken().isEmpty());
  }

  @Test
  public void emptyOrInvalidEmailRefusedBeforeAnyRequest() throws Exception {
    AccountParams params = new AccountParams("test");
    params.setPage(AccountParams.Page.EMAIL_REGISTER);
    open(params);
    EditText email = (EditText) activity.findViewById(R.id.account_register_email);

    activity.findViewById(R.id.account_register_next).performClick();
    assertEquals(activity.getString(R.string.account_sdk_email_empty), email.getError().toString());
    type(R.id.account_register_email, "carol@example");
    activity.findViewById(R.id.account_register_next).performClick();
    assertEquals(activity.getString(R.string.account_sdk_email_invalid),
        email.getError().toString());

    // Still on the e-mail step, and no progress dialog: nothing was sent.
    assertEquals(View.GONE,
        activity.findViewById(R.id.account_register_password_group).getVisibility());
    assertNull(ShadowDialog.getLatestDialog());
  }

  private void registerAndSignOut(String email, String password) {
    AccountManager manager = AccountManager.getInstance();
    manager.register(email, password, "", AccountSession.getClientId(), "test");
    manager.cancel();
  }

  /**
   * Opens the screens through the module's public call from an app screen.
   */
  private void open(AccountParams params) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    AccountManager.getInstance().open(host, params);
    Intent intent = shadowOf(host).getNextStartedActivity();
    activity = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String message(Dialog dialog) {
    return ((TextView) dialog.findViewById(R.id.base_alert_dialog_message)).getText().toString();
  }

  private static void clickPositive(Dialog dialog) {
    dialog.findViewById(R.id.base_alert_dialog_positiveButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main thread a little while requests go on on their own threads.
   */
  private static void idleAndWait() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(10);
  }

  private static BaseAlertDialog awaitAlert() throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      idleAndWait();
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog instanceof BaseAlertDialog && dialog.isShowing()) {
        return (BaseAlertDialog) dialog;
      }
    }
    throw new AssertionError("no dialog shown");
  }

  private void awaitFinish() throws InterruptedException {
    for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
      idleAndWait();
    }
    assertTrue(activity.isFinishing());
  }
}
