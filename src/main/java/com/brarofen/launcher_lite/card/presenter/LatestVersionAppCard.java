/*
 * Builds one app row card by registering a binder per child view id with the CardPresenter base.
 * Icon, badge and title are bound as plain fields, the subtitle by AppTaglineCard and the action
 * button by InstallButtonBinder. The row root gets a binder from the CardHolderProvider service,
 * and the base uses getLayoutId for the layout.
 */
package com.brarofen.launcher_lite.card.presenter;

import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.AppTaglineCard;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.card.CardHolderProvider;
import com.brarofen.nirvana.card.InstallButtonBinder;

/**
 * An app row whose button installs the app's latest version, or updates to it; the row opens the
 * app like AppCard's.
 */
public class LatestVersionAppCard extends CardPresenter {

  public LatestVersionAppCard(ViewGroup parent, CardContext cardContext) {
    super(parent, cardContext);
    addPresenter(R.id.icon, new CardFieldBinder());
    addPresenter(R.id.badge, new CardFieldBinder());
    addPresenter(R.id.title, new CardFieldBinder());
    addPresenter(R.id.sub_title, new AppTaglineCard());
    addPresenter(R.id.action_button, new InstallButtonBinder());
    // create() is called once for each card built, through the service looked up at that moment.
    addPresenter(R.id.root, Nirvana.getService(CardHolderProvider.class).create());
  }

  /**
   * The framework's one-line app row, which has the install button.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.nirvana_single_tiny;
  }
}
