/*
 * Acts on clicks on the install button, using the binder's installState, button text and
 * packageName. An item without a model does nothing and returns false, and iOS apps only get a
 * toast and return false. Otherwise INSTALLED logs OPEN and launches the app, and DOWNLOADING logs
 * PAUSE and pauses the download. Every other state logs an action chosen by comparing the button
 * text with the install and upgrade strings, then starts the task and calls the binder's
 * onAttached hook.
 */
package com.brarofen.nirvana.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brarofen.appmanager.AppManager;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.AppDetailItem;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;

class InstallButtonClickListener extends ClickLogListener {

  final AppDetailItem model;
  final InstallButtonBinder binder;

  /**
   * baseItem goes to ClickLogListener for logging, while model supplies the app detail acted on;
   * InstallButtonBinder passes the same item as both.
   */
  InstallButtonClickListener(InstallButtonBinder binder, BaseItem baseItem,
                             AppDetailItem model) {
    super(baseItem);
    this.binder = binder;
    this.model = model;
  }


  @Override
  public boolean handleClick(View view) {
    if (model == null) {
      return false;
    }

    // iOS apps can't be installed here, so the click only shows a toast and reports false.
    if (model.getAppDetail().getPlatform() != null
        && model.getAppDetail().getPlatform() == AppDetail.AppPlatform.IOS) {
      Toast.makeText(view.getContext(), R.string.ios_app_can_not_install, Toast.LENGTH_SHORT).show();
      return false;
    } else if ("google_play".equals("")) {

      final String url = "https://play.google.com/store/apps/details?id=" + binder.packageName;
 
      // Google Play App URI
      Intent launchIntent = new Intent();
      launchIntent.setAction(Intent.ACTION_VIEW);
      launchIntent.setData(Uri.parse(url));
      if(AppManager.getInstance().isInstalled("com.android.vending")) {
        launchIntent.setPackage("com.android.vending");
      }
      
      try {
        view.getContext().startActivity(launchIntent);
      } catch(ActivityNotFoundException e) {
        e.printStackTrace();
      }    
      
      Nirvana.getService(Logger.class).setViewLog(
          view, "ui", ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.REDIRECT,
              "google_play", null).send(view);
      return true;
    } else {
      
      // The switch reads the state last handled by the binder, so the action follows the latest
      // task event rather than anything stored on the item.
      switch (binder.installState) {
        case INSTALLED:
          logClick(
              view, "apps",
              ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.OPEN,
              model.getAppDetail().getPackageName(), null);
          Nirvana.getService(AppManager.class).launchApp(model.getAppDetail()
              .getPackageName());
          break;
        case DOWNLOADING:
          logClick(
              view, "apps",
              ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.PAUSE,
              model.getAppDetail().getPackageName(), null);
          Nirvana.getService(AppTaskManager.class).pauseDownload(model.getAppDetail());
          break;
        // Example: a paused download shows the Continue label, which matches neither the install
        // nor the upgrade string, so it logs RESUME before startAppTask. DOWNLOAD_FAILED and
        // DOWNLOAD_PENDING also land here, so these log actions depend on the strings updateButton
        // sets.
        default:
          String text = binder.button.getContext().getResources()
              .getString(R.string.install);
          if (text.equals(binder.button.getText())) {
            logClick(
                view, "apps",
                ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.DOWNLOAD,
                model.getAppDetail().getPackageName(), null);
          } else {
            text = binder.button.getContext().getResources()
                .getString(R.string.upgrade);
            if (text.equals(binder.button.getText())) {
              logClick(
                  view, "apps",
                  ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.UPGRADE,
                  model.getAppDetail().getPackageName(), null);
              // When the item carries a careful_upgrade extra set to true, the package is marked
              // for careful upgrade before the task starts below.
              if (model.getExtra(R.id.careful_upgrade) != null &&
                  (Boolean) model.getExtra(R.id.careful_upgrade)) {
                AppManager.getInstance().setCarefulUpgrade(binder.packageName, true);
              }
            } else {
              logClick(
                  view, "apps",
                  ViewLogPackage.Element.BUTTON, ViewLogPackage.Action.RESUME,
                  model.getAppDetail().getPackageName(), null);
            }
          }
          // startAppTask starts the download for the model's app detail, then onAttached receives
          // the clicked view's context.
          binder.startAppTask();
          binder.onAttached(view.getContext());
          break;
      }
    }
    return true;
  }

}
