/*
 * Service module that installs default core services, namely action handler, card presenter
 * factory, typeface manager, object registry, network service and card holder provider, each only
 * when no service of that type is registered yet, so earlier registrations win.
 */
package com.brarofen.nirvana;

import android.content.Context;

import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.RedirectCardHolderProvider;
import com.brarofen.nirvana.cardholders.DefaultViewHolderFactory;
import com.brarofen.nirvana.init.Initializer;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.intent.DefaultActionHandler;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.network.NetworkService;

public class CoreModule extends ServiceModule {

  @Override
  public void init(Context context) {
    if (getService(ActionHandler.class) == null) {
      putService(ActionHandler.class, new DefaultActionHandler());
    }
    if (getService(CardPresenterFactory.class) == null) {
      putService(CardPresenterFactory.class, new DefaultViewHolderFactory());
    }

    if (getService(TypefaceManager.class) == null) {
      putService(TypefaceManager.class, new DefaultTypefaceManager(context));
    }
    
    if (getService(ObjectRegistry.class) == null) {
      putService(ObjectRegistry.class, new ObjectRegistry());
    }
    
    if (getService(NetworkService.class) == null) {
      // Registered by instance, so that it is found as a NetworkClient too.
      register(new NetworkService(context));
    }

    // Registered by instance through register, like the network service, rather than through
    // putService.
    if (getService(CardHolderProvider.class) == null) {
      register(new RedirectCardHolderProvider());
    }
    
    // Runs after the defaults are in place, on every init call, even when all services were
    // already present.
    Initializer.initialize(context);
  }

  
}
