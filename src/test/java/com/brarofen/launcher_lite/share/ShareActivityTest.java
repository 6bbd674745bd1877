/*
 * Opens ShareActivity the way the app's pages do, through LauncherActionHandler calls on a bare
 * host activity, and checks what comes out: an ACTION_SEND intent, the clipboard, a request
 * recorded by WXAPIFactory, or the network error toast. ContentServer answers the share texts, and
 * LocalServer.register swaps in a per-host handler, the recording Shortener or the always-failing
 * Failing. WXAPIFactory's static installed flag and received list are shared across tests, so
 * tearDown resets them. Buttons enable only after the share content loads, so the tests poll with
 * idle() before clicking.
 */
package com.brarofen.launcher_lite.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.brarofen.account.AccountSession;
import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.server.ContentServer;
import com.brarofen.server.LocalServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The share screen, opened through LauncherActionHandler as the app's pages open it, with the
 * content stand-in answering the share texts and short links.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

  /**
   * Base URL for the group icon and article cover images.
   */
  private static final String CDN = "http://cdn.example/launcher-lite/";

  private Activity host;

  @Before
  public void setUp() throws IOException {
    ContentServer.start();
    // A plain activity that the share calls start from; open() reads the intents it started.
    host = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void tearDown() {
    WXAPIFactory.installed = false;
    WXAPIFactory.received.clear();
  }

  @Test
  public void groupSharedToOtherAppsSendsTheShortLinkBuiltFromTheGroup() throws IOException {
    Shortener shortener = new Shortener();
    LocalServer.register("short.example", shortener);
    // With group id 11 and sub apps Weather and Steps, the expected long URL holds "id=11" and the
    // text holds "Weather/Steps".
    LLModel group = new LLModel(new Entity.Builder().id(11L).title("Morning start")
        .template_type(TemplateType.TYPE_20).icon(image("group_morning.png"))
        .sub_entity(Arrays.asList(app("Weather"), app("Steps"))).build());

    Nirvana.getService(LauncherActionHandler.class).shareLauncherLiteMixup(host, group);
    ShareActivity share = open();
    View more = share.findViewById(R.id.more);
    // Each round sleeps 20 ms and idles 50 ms, so this waits up to about 14 seconds for the share
    // content to enable the button.
    for (int i = 0; i < 200 && !more.isEnabled(); i++) {
      idle();
    }
    more.performClick();

    // The message argument shows the URL actually received if the prefix doesn't match; the suffix
    // value is not checked.
    assertTrue(shortener.longUrl,
        shortener.longUrl.startsWith("http://www.appbox.example/launcherlite/mixup?id=11&suffix="));
    // The send intent is started by the share activity, not by host.
    Intent sent = shadowOf(share).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    String text = sent.getStringExtra(Intent.EXTRA_TEXT);
    // The text must end with the shorturl from the Shortener's JSON, so the shortener's answer is
    // what reaches other apps.
    assertTrue(text, text.contains("Weather/Steps") && text.endsWith("http://short.example/g1"));
  }

  @Test
  public void copyLinkPutsTheItemsLinkOnTheClipboard() {
    Nirvana.getService(LauncherActionHandler.class).shareItem(host, article(1001L));
    ShareActivity share = open();

    share.findViewById(R.id.link).performClick();

    assertCopiedItemLink(share);
    assertEquals(share.getString(R.string.already_copied_to_clipbord),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sharedItemOutlivesItsProcess() {
    Nirvana.getService(LauncherActionHandler.class).shareItem(host, article(1001L));
    Intent intent = shadowOf(host).getNextStartedActivity();
    Bundle state = new Bundle();
    // A first instance saves its state into state, which the second instance is set up from.
    Robolectric.buildActivity(ShareActivity.class, intent).setup().saveInstanceState(state);
    // A new process has an empty registry: only the saved state is left.
    Nirvana.getService(ObjectRegistry.class).takeFromBundle(intent.getExtras());
    // setup(state) restores from the bundle, so the copied link below can only come from the saved
    // state.
    ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup(state).get();

    share.findViewById(R.id.link).performClick();

    assertCopiedItemLink(share);
  }

  private static void assertCopiedItemLink(ShareActivity share) {
    ClipboardManager clipboard =
        (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copy link takes utm_source from AccountSession, with "copy" as campaign and
    // "launcherlite" as client.
    assertEquals("http://www.appbox.example/items/1001?utm_source="
            + AccountSession.getUtmSource() + "&utm_campaign=copy&client=launcherlite",
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void weChatShareReachesWeChatWithTitleDescriptionThumbnailAndLink() {
    // WXAPIFactory reports the app as installed for this test only; tearDown sets it back.
    WXAPIFactory.installed = true;
    Nirvana.getService(LauncherActionHandler.class).shareItem(host, article(1001L));
    ShareActivity share = open();
    View wechat = share.findViewById(R.id.wechat_session);
    for (int i = 0; i < 200 && !wechat.isEnabled(); i++) {
      idle();
    }

    wechat.performClick();
    // The cover is loaded from the content stand-in first.
    for (int i = 0; i < 200 && WXAPIFactory.received.isEmpty(); i++) {
      idle();
    }

    // The first request the factory recorded must be a message send.
    SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.received.get(0);
    // The request targets a chat session rather than another scene.
    assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    assertEquals("City opens its first night market", req.message.title);
    assertEquals("Forty stalls, one long street and music until midnight.",
        req.message.description);
    // A non-empty thumbnail shows the cover bytes were fetched before sending.
    assertTrue(req.message.thumbData.length > 0);
    // The shared link uses the scene name as utm_source and "share" as campaign.
    assertEquals("http://www.appbox.example/items/1001?utm_source=wechat_session"
        + "&utm_campaign=share&client=launcherlite",
        ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    // The share screen finishes once the request is sent.
    assertTrue(share.isFinishing());
  }

  @Test
  public void shareContentFailureShowsTheNetworkError() throws IOException {
    // An item the server has no share texts for (other apps then get nothing), then a server that
    // fails, then a shortener that fails.
    Nirvana.getService(LauncherActionHandler.class).shareItem(host, article(999L));
    ShareActivity share = open();
    assertNetworkError(share);
    // With no share texts, "more" starts nothing.
    share.findViewById(R.id.more).performClick();
    assertNull(shadowOf(share).getNextStartedActivity());
    // From here on every call to this host answers 500, so item 1001's share texts fail as well.
    LocalServer.register("ripple.appbox.example", new Failing());
    Nirvana.getService(LauncherActionHandler.class).shareItem(host, article(1001L));
    assertNetworkError(open());
    LocalServer.register("short.example", new Failing());
    // The whole-app share depends on the short link, which now fails.
    Nirvana.getService(LauncherActionHandler.class).shareLauncherLite(host);
    assertNetworkError(open());
  }

  private void assertNetworkError(ShareActivity share) {
    String error = share.getString(R.string.network_connection_error);
    // Polls until the latest toast is the network error, since it arrives only after the failed
    // response.
    for (int i = 0; i < 200 && !error.equals(ShadowToast.getTextOfLatestToast()); i++) {
      idle();
    }
    assertEquals(error, ShadowToast.getTextOfLatestToast());
    // The loading view must be hidden after a failure.
    assertEquals(View.GONE, share.findViewById(R.id.loading).getVisibility());
    // Resets the toast record so the next call can't pass on an earlier toast.
    ShadowToast.reset();
  }

  /** The share screen the last share call started. */
  private ShareActivity open() {
    // Reads the last intent host started; if no share call came first this is null, and building
    // the activity fails.
    Intent intent = shadowOf(host).getNextStartedActivity();
    return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
  }

  /** An article as the content stand-in serves it (content.json), with its cover. */
  private static LLModel article(long id) {
    // The id is what goes into the item link (items/1001), and id 999 is one the server has no
    // share texts for.
    return new LLModel(new Entity.Builder().id(id).title("City opens its first night market")
        .template_type(TemplateType.TYPE_51).content_type(ContentType.FEED)
        .images(Collections.singletonList(image("image_red.png"))).build());
  }

  private static Entity app(String title) {
    return new Entity.Builder().title(title).build();
  }

  private static Image image(String file) {
    return new Image.Builder().url(CDN + file).build();
  }

  /** Lets the network threads and then the main looper run (Volley's images come in batches). */
  private static void idle() {
    try {
      // The sleep lets the network threads progress, since idleFor only runs the main looper.
      Thread.sleep(20);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
  }

  /** A YOURLS shortener that keeps the long URL it was sent. */
  static class Shortener implements HttpHandler {
    volatile String longUrl;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      InputStream in = exchange.getRequestBody();
      // Reads the request body a byte at a time until read() returns -1.
      for (int b = in.read(); b >= 0; b = in.read()) {
        body.write(b);
      }
      // The body is form encoded; the value of a url= pair is URL-decoded, and the last such pair
      // wins.
      for (String pair : body.toString("UTF-8").split("&")) {
        if (pair.startsWith("url=")) {
          longUrl = URLDecoder.decode(pair.substring(4), "UTF-8");
        }
      }
      byte[] json = "{\"shorturl\":\"http://short.example/g1\"}".getBytes("UTF-8");
      // Sends a fixed-length 200 answer whose shorturl field the share text must end with.
      exchange.sendResponseHeaders(200, json.length);
      exchange.getResponseBody().write(json);
      exchange.close();
    }
  }

  /** A server that fails every call. */
  static class Failing implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
      // A length of -1 tells HttpExchange to send no body.
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    }
  }
}
