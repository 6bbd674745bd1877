/*
 * Looks services up through Nirvana.getService the way the app's screens do, relying on what
 * LauncherLiteApp registers when Robolectric starts it. One registered instance must answer
 * lookups by its own class, its superclasses and its interfaces. A registered service must win
 * over a module's default, while an unregistered slot still falls back to the default.
 */
package com.brarofen.nirvana;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brarofen.launcher_lite.LauncherActionHandler;
import com.brarofen.launcher_lite.LauncherViewFactory;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.intent.DefaultActionHandler;
import com.brarofen.nirvana.intent.ObjectRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The services LauncherLiteApp registers, as its screens look them up. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

  @Test
  public void serviceRegisteredByInstanceIsFoundByItsInterfaceAndSuperclass() {
    ActionHandler handler = Nirvana.getService(LauncherActionHandler.class);

    assertTrue(handler instanceof LauncherActionHandler);
    // assertSame requires the very same instance for every key, not a new one per lookup.
    assertSame(handler, Nirvana.getService(ActionHandler.class));
    assertSame(handler, Nirvana.getService(DefaultActionHandler.class));
    // CommonIntentProvider, from this package, is among the types in the handler's hierarchy, so
    // it resolves to the handler too.
    assertSame(handler, Nirvana.getService(CommonIntentProvider.class));
  }

  @Test
  public void registeredServiceWinsOverTheModuleDefault() {
    // CoreModule's default factory would be a DefaultViewHolderFactory.
    assertTrue(Nirvana.getService(CardPresenterFactory.class) instanceof LauncherViewFactory);
    // A slot the app left empty gets the module's default.
    assertNotNull(Nirvana.getService(ObjectRegistry.class));
  }
}
