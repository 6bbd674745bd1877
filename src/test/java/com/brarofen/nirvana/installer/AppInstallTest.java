/*
 * Drives the install button binder from tap to installer intent. A StatefulButton is bound to an
 * EntityModel whose app detail points at an APK on a locally registered host. The test clicks it
 * and pumps the main looper until the button reads an expected state. The success case checks the
 * file written to the app manager's download folder, named package_versionCode.apk, and the
 * ACTION_VIEW intent that opens the system installer. The failure case covers a missing file and
 * an md5 that doesn't match, and checks that no file is left.
 */
package com.brarofen.nirvana.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.api.proto.Entity;
import com.brarofen.appmanager.AppManager;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.card.InstallButtonBinder;
import com.brarofen.nirvana.view.StatefulButton;
import com.brarofen.server.LocalServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppInstallTest {

  /**
   * These bytes serve three roles: the handler sends them, the model's declared size is their
   * length, and the expected md5 is computed from them. A good download therefore matches all
   * three.
   */
  private static final byte[] APK = "an apk's bytes".getBytes();

  private Application app;
  private File directory;

  @Before
  public void setUp() throws IOException {
    app = RuntimeEnvironment.getApplication();
    // Where the app's own config (LauncherLiteApp) sends downloads.
    directory = new File(AppManager.getInstance().getConfig().getDownloadDirectory());
    // Every download url built in app() uses this host.
    LocalServer.register("apk.example", new ApkHandler());
  }

  @After
  public void removeDownload() {
    // Without mounted storage the config's folder is <data>/data/<package>/files/ (the pom puts the
    // data directory in target/), which outlives the test; the next start would find the APK.
    new File(directory, "com.example.game_3.apk").delete();
  }

  @Test
  public void installButtonDownloadsTheApkAndStartsTheSystemInstaller() throws Exception {
    // The md5 matches the bytes actually served, so this download should pass its check.
    StatefulButton button = bind(app("com.example.game", "/game.apk", md5(APK)));
    // A freshly bound button starts in the install state.
    assertEquals(app.getString(R.string.install), button.getText().toString());

    button.performClick();

    // Only once the button reads the installing state are the saved file and the started intent
    // checked.
    waitFor(button, app.getString(R.string.installing));
    // The name is the package, then "_", then version code 3, then ".apk", giving
    // com.example.game_3.apk.
    File apk = new File(directory, "com.example.game_3.apk");
    assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    Intent installer = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, installer.getAction());
    assertEquals(Uri.fromFile(apk), installer.getData());
    assertEquals("application/vnd.android.package-archive", installer.getType());
    // The button must stay disabled while the install is in progress.
    assertFalse(button.isEnabled());
  }

  @Test
  public void failedDownloadShowsRetryAndKeepsNoFile() throws Exception {
    StatefulButton missing = bind(app("com.example.missing", "/missing.apk", md5(APK)));
    // The path exists and returns real bytes, but the declared md5 is computed from other bytes,
    // so the download should fail its check.
    StatefulButton corrupt = bind(app("com.example.corrupt", "/game.apk", md5("other".getBytes())));

    // Both downloads are started before either wait, so they run at the same time.
    missing.performClick();
    corrupt.performClick();

    waitFor(missing, app.getString(R.string.app_state_download_error));
    waitFor(corrupt, app.getString(R.string.app_state_download_error));
    // A failed download may leave neither the final file nor its .tmp file behind.
    for (String name : Arrays.asList("com.example.missing_3.apk", "com.example.corrupt_3.apk")) {
      assertFalse(name, new File(directory, name).exists());
      assertFalse(name, new File(directory, name + ".tmp").exists());
    }
    // No installer intent may be started for either app.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  private StatefulButton bind(EntityModel model) {
    StatefulButton button = new StatefulButton(app);
    // Laid out, so the download progress can be drawn on it.
    button.layout(0, 0, 200, 60);
    // The install binder is attached through the builder, then given the model to bind.
    new CardBinderBuilder(button).add(new InstallButtonBinder()).bind(model);
    return button;
  }

  private static EntityModel app(String packageName, String path, String md5) {
    // version_code 3 is what puts "_3" in the file names, and bytes_ is the declared size of the
    // download.
    AppDetail.Apk apk = new AppDetail.Apk.Builder().bytes_(APK.length).version_code(3).md5(md5)
        .download_url(new AppDetail.DownloadUrl.Builder().url("http://apk.example" + path).build())
        .build();
    AppDetail detail = new AppDetail.Builder().package_name(packageName).title(packageName)
        .apk(Arrays.asList(apk)).build();
    return new EntityModel(new Entity.Builder().title(packageName)
        .detail(new Entity.Detail.Builder().app_detail(detail).build()).build());
  }

  /**
   * Runs the main looper, where install events land, until the button reads the text.
   */
  private static void waitFor(StatefulButton button, String text) throws InterruptedException {
    // Gives up after a 10 s deadline. The final assertEquals then reports the text the button
    // actually shows.
    long end = System.currentTimeMillis() + 10000;
    while (!text.contentEquals(button.getText()) && System.currentTimeMillis() < end) {
      Thread.sleep(20);
      // Runs the tasks posted to the main looper, which is where the button's state changes
      // arrive.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(text, button.getText().toString());
  }

  private static String md5(byte[] bytes) throws Exception {
    // BigInteger(1, ...) reads the digest as a positive number, and %032x pads it to 32 hex
    // digits. For example, a digest starting with byte 0x0a prints as "0a…" and not "a…", keeping
    // the leading zero.
    return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
  }

  /**
   * Serves the APK at /game.apk; any other path is missing.
   */
  private static class ApkHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
      if (LocalServer.path(exchange).equals("/game.apk")) {
        // Status 200 with the exact length of the bytes that follow.
        exchange.sendResponseHeaders(200, APK.length);
        exchange.getResponseBody().write(APK);
      } else {
        // A length of -1 means the 404 response has no body at all.
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    }
  }
}
