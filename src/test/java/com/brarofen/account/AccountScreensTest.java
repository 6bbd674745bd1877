/*
 * Robolectric tests that drive the account screens from end to end. Each test opens
 * AccountActivity the way an app would, through AccountManager.open from a plain host activity. A
 * local AccountServer started before each test answers the requests and records the SMS and
 * captcha it sends. Requests run on their own threads, so the helpers poll until a view, dialog,
 * message or finish appears: each round idles the main looper and sleeps 10 ms, and the wait fails
 * after 1000 rounds. Tests also call AccountManager directly to set up accounts and check results,
 * and read the signed-in state through AccountSession.
 */
package com.brarofen.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.account.activities.AccountActivity;
import com.brarofen.account.manager.AccountManager;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.account.widget.BaseAlertDialog;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.server.AccountServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account screens, opened through the module's public call and answered by the account
 * server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

  /**
   * Started in setUp before each test; tests add accounts to it and read the messages and captchas
   * it sent.
   */
  private AccountServer server;
  /**
   * Kept so a test can recreate the activity through a configuration change.
   */
  private ActivityController<AccountActivity> controller;
  /**
   * The screen under test; replaced when the activity is recreated.
   */
  private AccountActivity activity;

  @Before
  public void setUp() throws Exception {
    server = AccountServer.start();
  }

  @Test
  public void loginWithRegisteredAccountSavesSession() throws Exception {
    registerAndSignOut("ann@example.com", "password1");
    // Another user is signed in, whose place in the system's accounts ann takes.
    server.addAccount("zoe@example.com", "13800000009", "password1", false);
    AccountManager.getInstance().login("zoe@example.com", "password1");
    open(new AccountParams("test"));
    type(R.id.account_login_email, "ann@example.com");
    type(R.id.account_login_password, "password1");
    activity.findViewById(R.id.account_login_submit).performClick();

    awaitFinish();
    assertEquals("ann@example.com", AccountSession.getUsername());
    assertEquals("ann", AccountSession.getNickname());
    assertFalse(AccountSession.getAuthToken().isEmpty());
    Account[] accounts = android.accounts.AccountManager.get(activity)
        .getAccountsByType("com.brarofen.account");
    // The earlier system account is replaced, not kept beside the new one.
    assertEquals(1, accounts.length);
    assertEquals("ann@example.com", accounts[0].name);
  }

  @Test
  public void storeAppVersionsComparedAsNumbers() {
    // A host activity gives the package manager that the check queries.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    PackageInfo store = new PackageInfo();
    store.packageName = "com.example.store";
    store.versionName = "10.0";
    ShadowPackageManager packages = shadowOf(host.getPackageManager());
    packages.installPackage(store);
    ComponentName page = new ComponentName(store.packageName, "Navigate");
    packages.addActivityIfNotPresent(page);
    // The installed package needs an activity that answers the navigate action for the check to
    // find it.
    packages.addIntentFilterForActivity(page,
        new IntentFilter("phoenix.intent.action.NAVIGATE_TO_PAGE"));
    // 10.0 is accepted while 3.5.0 is refused; a text comparison would rank them the other way,
    // since '1' sorts before '3'.
    assertTrue(AccountUtils.isPhoenixSupported(host));

    store.versionName = "3.5.0";
    assertFalse(AccountUtils.isPhoenixSupported(host));
  }

  @Test
  public void wrongPasswordShowsServerError() throws Exception {
    registerAndSignOut("bob@example.com", "password1");
    open(new AccountParams("test"));
    type(R.id.account_login_email, "bob@example.com");
    type(R.id.account_login_password, "password2");
    activity.findViewById(R.id.account_login_submit).performClick();

    assertEquals("The password is wrong", message(awaitAlert()));
    // A failed login leaves the token empty and the screen open for another try.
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
    // An unknown address turns the login into an offer to register, whose message starts with the
    // typed address.
    assertTrue(message(offer).startsWith("carol@example.com"));
    clickPositive(offer);

    // The register page arrives filled in with the address from the login screen.
    assertEquals("carol@example.com", text(R.id.account_register_email));
    activity.findViewById(R.id.account_register_next).performClick();
    type(R.id.account_register_password, "password2");
    ((CompoundButton) activity.findViewById(R.id.account_register_agree)).setChecked(true);
    activity.findViewById(R.id.account_register_submit).performClick();
    BaseAlertDialog error = awaitAlert();
    // The first attempt is refused for lack of a captcha; confirming the error brings up the
    // captcha dialog.
    assertEquals("Enter the code in the picture", message(error));
    clickPositive(error);

    BaseAlertDialog captcha = awaitAlert();
    ImageView picture = (ImageView) captcha.findViewById(R.id.account_captcha);
    // The picture loads on another thread; after up to 500 rounds the code is typed whether or not
    // it has appeared.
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

    // First the field is empty, then it holds an address with no dot in its domain; each case sets
    // its own error on the field.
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

  @Test
  public void resetPasswordBySmsCodeSignsInWithTheNewPassword() throws Exception {
    server.addAccount("dan@example.com", "13800000001", "password1", false);
    open(new AccountParams("test"));
    // Nothing is typed on the forgot-password page, so the code goes to the number entered on the
    // login page.
    type(R.id.account_login_email, "13800000001");
    activity.findViewById(R.id.account_login_forgot).performClick();
    activity.findViewById(awaitView(R.id.account_forget_next)).performClick();

    awaitView(R.id.account_reset_code);
    // The code is read out of the SMS the server sent to that number.
    type(R.id.account_reset_code, code(server.lastMessage("13800000001")));
    type(R.id.account_reset_password, "newpass99");
    activity.findViewById(R.id.account_reset_submit).performClick();

    awaitFinish();
    assertEquals("dan@example.com", AccountSession.getUsername());
    // Error 0 means the direct login with the new password was accepted.
    assertEquals(0, AccountManager.getInstance().login("13800000001", "newpass99").getError());
  }

  @Test
  public void turningThePhoneKeepsTheForgotPasswordPageAndItsNumber() throws Exception {
    open(new AccountParams("test"));
    activity.findViewById(R.id.account_login_forgot).performClick();
    type(awaitView(R.id.account_forget_user_name), "13800000003");

    Configuration turned = new Configuration(activity.getResources().getConfiguration());
    turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
    // configurationChange recreates the activity, so the field is read from the new instance.
    activity = controller.configurationChange(turned).get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("13800000003", text(R.id.account_forget_user_name));
  }

  @Test
  public void verificationCodeConfirmedSignsIn() throws Exception {
    server.addAccount("eve@example.com", "13800000002", "password1", true);
    open(new AccountParams("test"));
    type(R.id.account_login_email, "eve@example.com");
    type(R.id.account_login_password, "password1");
    activity.findViewById(R.id.account_login_submit).performClick();

    // The SMS way is checked first. A wrong code is spent, so the way is chosen again.
    activity.findViewById(awaitView(R.id.account_choose_next)).performClick();
    String first = awaitMessage("13800000002", null);
    // Chosen to differ from the real code, so this attempt is sure to fail.
    type(R.id.account_check_code, code(first).equals("000000") ? "111111" : "000000");
    activity.findViewById(R.id.account_check_confirm).performClick();
    BaseAlertDialog failure = awaitAlert();
    assertEquals("The code is wrong or has expired", message(failure));
    clickPositive(failure);

    activity.findViewById(awaitView(R.id.account_choose_next)).performClick();
    // Waits for a message other than the first one, since choosing the way again sends a new code.
    type(awaitView(R.id.account_check_code), code(awaitMessage("13800000002", first)));
    activity.findViewById(R.id.account_check_confirm).performClick();

    awaitFinish();
    assertEquals("eve@example.com", AccountSession.getUsername());
    assertFalse(AccountSession.getAuthToken().isEmpty());
  }

  @Test
  public void verificationSmsOpensItsLinkOffTheMainThreadAndSignsIn() throws Exception {
    server.addAccount("ivy@example.com", "13800000004", "password1", true);
    open(new AccountParams("test"));
    type(R.id.account_login_email, "ivy@example.com");
    type(R.id.account_login_password, "password1");
    activity.findViewById(R.id.account_login_submit).performClick();
    activity.findViewById(awaitView(R.id.account_choose_next)).performClick();
    // Set before the provider exists, so its query returns this message.
    SmsInbox.message = awaitMessage("13800000004", null);
    Uri inbox = Uri.parse("content://sms/inbox");
    // Waits until the screen observes the SMS inbox, so the change notification below reaches it.
    for (int i = 0; i < 1000 && shadowOf(activity.getContentResolver())
        .getContentObservers(inbox).isEmpty(); i++) {
      idleAndWait();
    }

    // Registered under the sms authority, so the inbox URI resolves to SmsInbox.
    Robolectric.setupContentProvider(SmsInbox.class, "sms");
    // The server can't answer while the main thread takes the SMS in, so a link opened there
    // would hold it until the request timed out (30 s).
    long start = System.currentTimeMillis();
    synchronized (server) {
      activity.getContentResolver().notifyChange(inbox, null);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Half the request timeout: a main thread that opened the link itself would have waited far
    // longer.
    assertTrue(System.currentTimeMillis() - start < 15000);
    // The link is opened on another thread; the test waits until the server records it.
    for (int i = 0; i < 1000 && !server.linkOpened("13800000004"); i++) {
      idleAndWait();
    }
    // The link confirmed the code, so whatever is typed passes.
    type(R.id.account_check_code, "1");
    activity.findViewById(R.id.account_check_confirm).performClick();
    awaitFinish();
    assertEquals("ivy@example.com", AccountSession.getUsername());
  }

  @Test
  public void nicknameSavedAndEmptyNicknameRefused() throws Exception {
    openProfile("frank@example.com");
    assertEquals("frank", text(R.id.account_profile_nickname));
    // A nickname of only spaces counts as empty.
    type(R.id.account_profile_nickname, "  ");
    activity.findViewById(R.id.account_profile_save).performClick();
    BaseAlertDialog empty = awaitAlert();
    assertEquals(activity.getString(R.string.account_sdk_nick_empty), message(empty));
    clickPositive(empty);

    type(R.id.account_profile_nickname, "Frank");
    activity.findViewById(R.id.account_profile_save).performClick();
    awaitFinish();
    assertEquals("Frank", AccountSession.getNickname());
    // Checked both in the local session and on the server.
    assertEquals("Frank", AccountManager.getInstance().getUserInfo("").getMember().getNick());
  }

  @Test
  public void avatarFromCameraUploadedToServer() throws Exception {
    // Registered under the media authority, where the camera path makes its call.
    Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    openProfile("grace@example.com");
    activity.findViewById(R.id.account_profile_avatar).performClick();
    // Item 0 of the avatar dialog is taken as the camera.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
    Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, '\r', '\n'};
    // The photo file is written where the capture intent asked, as a camera app would.
    FileOutputStream out = new FileOutputStream(photo.getPath());
    out.write(picture);
    out.close();
    shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

    // The upload runs on another thread; its toast marks the end.
    for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
      idleAndWait();
    }
    assertEquals(activity.getString(R.string.account_sdk_avatar_upload_success),
        ShadowToast.getTextOfLatestToast());
    String avatar = AccountManager.getInstance().getUserInfo("").getMember().getAvatar();
    InputStream in = new URL(NetworkService.resolveUrl(avatar)).openStream();
    byte[] served = new byte[64];
    // A single read must return exactly the written bytes, and no more.
    assertEquals(picture.length, in.read(served));
    in.close();
    assertArrayEquals(picture, Arrays.copyOf(served, picture.length));
  }

  /**
   * The system's media provider as far as a camera intent needs it: it scans the photo's file,
   * whose URI stays as it is.
   */
  public static class MediaScanner extends ContentProvider {
    @Override
    public Bundle call(String method, String path, Bundle extras) {
      Bundle scanned = new Bundle();
      scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
      return scanned;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String order) {
      // The remaining calls do nothing and return null or 0.
      return null;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * The system's SMS inbox, holding one message from the account server's SMS gateway (its other
   * calls as MediaScanner's).
   */
  public static class SmsInbox extends MediaScanner {
    /**
     * Static so the test can set it before Robolectric builds the provider.
     */
    static String message;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String order) {
      // Always one row, whatever URI, selection or order is asked for.
      MatrixCursor inbox = new MatrixCursor(new String[] {"address", "body"});
      inbox.addRow(new Object[] {"10690000", message});
      return inbox;
    }
  }

  private void openProfile(String email) {
    // Registers through the manager directly, then opens the profile page.
    AccountManager.getInstance().register(email, "password1", "", AccountSession.getClientId(),
        "test");
    AccountParams params = new AccountParams("test");
    params.setPage(AccountParams.Page.PROFILE);
    open(params);
  }

  private void registerAndSignOut(String email, String password) {
    AccountManager manager = AccountManager.getInstance();
    manager.register(email, password, "", AccountSession.getClientId(), "test");
    // Logs out right after registering, leaving the account on the server.
    manager.logout();
  }

  /**
   * Opens the screens through the module's public call from an app screen.
   */
  private void open(AccountParams params) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // The module starts its activity from the host; the intent it used is caught and replayed to
    // build AccountActivity.
    AccountManager.getInstance().open(host, params);
    Intent intent = shadowOf(host).getNextStartedActivity();
    controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
    activity = controller.get();
    // Runs whatever the screen posted while starting.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void type(int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private int awaitView(int id) throws InterruptedException {
    // Up to 1000 rounds, at least 10 s in all.
    for (int i = 0; i < 1000 && activity.findViewById(id) == null; i++) {
      idleAndWait();
    }
    assertTrue(activity.findViewById(id) != null);
    // Returned so the call can be nested inside findViewById.
    return id;
  }

  /**
   * The message the server sent to the account once it differs from the one seen before.
   */
  private String awaitMessage(String account, String before) throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      idleAndWait();
      String message = server.lastMessage(account);
      // With before set to null, any message counts.
      if (message != null && !message.equals(before)) {
        return message;
      }
    }
    throw new AssertionError("no message sent to " + account);
  }

  private static String code(String message) {
    // The first run of digits after "code is"; the test fails if the message has none.
    Matcher matcher = Pattern.compile("code is (\\d+)").matcher(message);
    assertTrue(matcher.find());
    return matcher.group(1);
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String message(Dialog dialog) {
    return ((TextView) dialog.findViewById(R.id.base_alert_dialog_message)).getText().toString();
  }

  private static void clickPositive(Dialog dialog) {
    dialog.findViewById(R.id.base_alert_dialog_positiveButton).performClick();
    // Idles so the click's effects run before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main thread a little while requests go on on their own threads.
   */
  private static void idleAndWait() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();
    // The sleep lets request threads make progress; each round takes at least 10 ms.
    Thread.sleep(10);
  }

  private static BaseAlertDialog awaitAlert() throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      idleAndWait();
      Dialog dialog = ShadowDialog.getLatestDialog();
      // Only a BaseAlertDialog that is showing counts; a dismissed earlier one, or a dialog of
      // another type, keeps the wait going.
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
