package com.brarofen.nirvana;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.intent.DefaultActionHandler;
import com.brarofen.nirvana.storage.StorageProvider;
import com.brarofen.nirvana.storage.StorageService;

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

  /** A storage provider of the app's own. */
  static class AppStorageProvider implements StorageProvider {
  }

  @Test
  public void serviceRegisteredByInstanceIsFoundByItsInterfaceAndSuperclass() {
    AppActionHandler handler = new AppActionHandler();
    ServiceModule module = new StorageModule().register(handler);
    Nirvana.init(RuntimeEnvironment.getApplication(), module);

    assertSame(handler, Nirvana.getService(ActionHandler.class));
    assertSame(handler, Nirvana.getService(DefaultActionHandler.class));
    assertSame(handler, Nirvana.getService(AppActionHandler.class));
  }

  @Test
  public void registeredServiceWinsOverTheModuleDefault() {
    AppStorageProvider provider = new AppStorageProvider();
    Nirvana.init(RuntimeEnvironment.getApplication(), new StorageModule().register(provider));

    assertSame(provider, Nirvana.getService(StorageProvider.class));
    // A slot the app left empty gets the module's default.
    assertNotNull(Nirvana.getService(StorageService.class));
  }
}
