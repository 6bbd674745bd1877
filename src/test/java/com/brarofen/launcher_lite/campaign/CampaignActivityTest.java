/*
 * Checks CampaignActivity from two sides: reached from a settings row, it loads the policy page
 * and shows a progress view only between page start and finish. Opened directly with a url and an
 * empty CampaignConfig, it must set the account's auth cookie for portal hosts only. Each cookie
 * case clears all cookies first, so every check sees only what that one opening set.
 */
package com.brarofen.launcher_lite.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarofen.account.AccountSession;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The campaign page: a policy row of the settings opens its page, with a spinner while it loads,
 * and the signed-in account's token goes to the portal as a cookie, and to no other host.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

  @Test
  public void termsRowLoadsItsPageWithSpinnerWhileLoading() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // The row click only starts an activity; its intent is then handed to CampaignActivity by
    // hand.
    settings.findViewById(R.id.setting_terms).performClick();
    Intent started = shadowOf(settings).getNextStartedActivity();

    CampaignActivity page = Robolectric.buildActivity(CampaignActivity.class, started).setup().get();
    WebView webView = (WebView) page.findViewById(R.id.webview);
    String url = "http://launcher.example/policies/terms";
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    View progress = page.findViewById(R.id.progress);
    WebViewClient client = shadowOf(webView).getWebViewClient();
    // Robolectric's WebView loads nothing, so the client's page callbacks are called directly to
    // drive the progress view.
    client.onPageStarted(webView, url, null);
    assertEquals(View.VISIBLE, progress.getVisibility());
    client.onPageFinished(webView, url);
    assertEquals(View.GONE, progress.getVisibility());
  }

  @Test
  public void authCookieOnlyForPortalHostsWithToken() {
    // Cases: the exact host, a subdomain in mixed case (host matching ignores case), a longer
    // domain ending in .net, and a name that merely ends in portal; only the first two get the
    // cookie.
    AccountSession.setAuth("ann", "token-1");
    assertEquals("wdj_auth=token-1", cookieAfterOpening("http://portal.example/sale"));
    assertEquals("wdj_auth=token-1", cookieAfterOpening("http://m.Portal.example/sale"));
    assertNull(cookieAfterOpening("http://portal.example.net/sale"));
    assertNull(cookieAfterOpening("http://myportal.example/sale"));

    // With no signed-in account even the portal host gets no cookie.
    AccountSession.setAuth(null, null);
    assertNull(cookieAfterOpening("http://portal.example/sale"));
  }

  private static String cookieAfterOpening(String url) {
    // Clearing first means the result shows only what this opening set.
    CookieManager.getInstance().removeAllCookie();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
        .putExtra("url", url).putExtra("config", new CampaignActivity.CampaignConfig());
    Robolectric.buildActivity(CampaignActivity.class, intent).setup();
    // getCookie returns null when no cookie is set for the url, which the null assertions depend
    // on.
    return CookieManager.getInstance().getCookie(url);
  }
}
