/*
 * Checks how an Action built with NirvanaActionBuilder becomes a started activity. It covers both
 * the handler registered as the ActionHandler service and a bare DefaultActionHandler. Robolectric
 * records started activities, so each test reads the next one and checks its data, package,
 * component and extras. The three cases are an intent that resolves, an intent nothing resolves
 * that falls back to the common list, and an empty intent with no url that starts nothing.
 */
package com.brarofen.nirvana.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.NirvanaCommonActivity;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultActionHandlerTest {

  /**
   * Only ever compared with the "api_url" extra of the started intent.
   */
  private static final String API_URL = "http://content.example/api/v1/launcherlite/hotrecommendation.proto";

  @Test
  public void intentThatResolvesStartsItsActivityWithTheUrlAndIntent() {
    Application app = RuntimeEnvironment.getApplication();
    Bundle extras = new Bundle();
    extras.putString("extra_title", "Explore");
    // The intent uri, the url and the caller's extras should all reach the started activity.
    Action action = new NirvanaActionBuilder().setIntent("launcherlite://explore").setUrl(API_URL)
        .setIntentExtra(extras).build();

    // The app's handler (LauncherActionHandler) as it registers it.
    Nirvana.getService(ActionHandler.class).handle(app, action);

    Intent started = shadowOf(app).getNextStartedActivity();
    // The started intent keeps the uri as its data and is limited to the app's own package.
    assertEquals(Uri.parse("launcherlite://explore"), started.getData());
    assertEquals(app.getPackageName(), started.getPackage());
    assertEquals(API_URL, started.getStringExtra("api_url"));
    assertEquals("launcherlite://explore", started.getStringExtra("intent_uri"));
    assertEquals("Explore", started.getStringExtra("extra_title"));
  }

  @Test
  public void intentThatNothingResolvesOpensTheCommonListOnTheUrl() {
    Application app = RuntimeEnvironment.getApplication();
    // No url is set, so the fallback is the only route to an activity.
    Action action = new NirvanaActionBuilder().setIntent("launcherlite://nowhere").setUrl(API_URL)
        .build();

    Nirvana.getService(ActionHandler.class).handle(app, action);

    // The app's handler (a CommonIntentProvider) builds its fallback: the common list page.
    Intent started = shadowOf(app).getNextStartedActivity();
    // The fallback names NirvanaCommonActivity as its component and passes the url and the
    // original uri on as extras.
    assertEquals(NirvanaCommonActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(API_URL, started.getStringExtra("api_url"));
    assertEquals("launcherlite://nowhere", started.getStringExtra("intent_uri"));
  }

  @Test
  public void intentThatIsEmptyWithNoUrlStartsNothing() {
    Application app = RuntimeEnvironment.getApplication();
    // Empty intent and no url, so there is nothing to resolve and no page to fall back on.
    Action action = new NirvanaActionBuilder().setIntent("").build();

    // The default handler builds no fallback intent.
    new DefaultActionHandler().handle(app, action);

    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
