package com.brarofen.nirvana;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.intent.DefaultActionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application until the app's own compiles.
@Config(application = Application.class)
public class ServiceRegistryTest {

  /** The app's handler, as LauncherActionHandler is: a DefaultActionHandler subclass. */
  static class AppActionHandler extends DefaultActionHandler {
  }

  @Test
  public void serviceRegisteredByInstanceIsFoundByItsInterfaceAndSuperclass() {
    AppActionHandler handler = new AppActionHandler();
    Nirvana.init(RuntimeEnvironment.getApplication(), new NirvanaConfigBuilder().register(handler));

    assertSame(handler, Nirvana.getService(ActionHandler.class));
    assertSame(handler, Nirvana.getService(DefaultActionHandler.class));
    assertSame(handler, Nirvana.getService(AppActionHandler.class));
  }

  @Test
  public void registeredServiceWinsOverTheModuleDefault() {
    AppActionHandler handler = new AppActionHandler();
    Nirvana.init(RuntimeEnvironment.getApplication(), new NirvanaConfigBuilder().register(handler));

    // CoreModule's default ActionHandler would be a plain DefaultActionHandler.
    assertSame(handler, Nirvana.getService(ActionHandler.class));
    // A slot the app left empty gets the module's default.
    assertNotNull(Nirvana.getService(CardPresenterFactory.class));
  }
}
