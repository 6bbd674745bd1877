/*
 * Binds a toolbar whose menu taps go to MenuItemClickListener, and decides how the open action
 * proceeds. handleOpen first tries the cover's intent string, then a view intent for the cover
 * URL, and shows an open-in-app prompt for the first one the device can handle. If neither can be
 * handled, it offers the browser when there is a URL, or shows a toast when there is none. The
 * prompts' buttons are the dialog listener classes.
 */
package com.brarofen.launcher_lite.card;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.brarofen.base.utils.IntentUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.view.AlertDialogBuilder;

public class ToolbarCard extends LLModelCard {

  private Toolbar toolbar;

  @Override
  protected void bindModel(LLModel model) {
    // The card's root view must be a Toolbar.
    toolbar = (Toolbar) getView();

    toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this, model));
  }

  /**
   * Offers to open the cover in an app that can handle it, otherwise in the browser.
   */
  boolean handleOpen(LLModel model) {
    // Null when the model has no app detail, so the intents are not restricted to one package.
    String packageName =
        model.getAppModel() == null || model.getAppModel().getAppDetail() == null ? null : model.getAppModel()
              .getAppDetail().getPackageName();

    if (model.getCover().getIntent() != null) {
      try {
        // Parse failures are caught below and fall through to the URL attempt.
        Intent openInAppIntent = Intent.parseUri(model.getCover().getIntent(), Intent.URI_INTENT_SCHEME);
        if (IntentUtils.canHandleIntent(getContext(), openInAppIntent, packageName)) {
          openInAppIntent.setPackage(packageName);
          showOpenInAppDialog(model, openInAppIntent);
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (model.getCover().getUrl() != null) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(model.getCover().getUrl()));
        intent.setPackage(packageName);
        if (IntentUtils.canHandleIntent(getContext(), intent, packageName)) {
          showOpenInAppDialog(model, intent);
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Reached when no app can handle either intent.
    if (model.getCover().getUrl() != null) {
      showOpenInBrowserDialog(model);
    } else {
      Toast.makeText(getContext(), R.string.feed_url_null, Toast.LENGTH_SHORT).show();
    }

    // Always reports the menu tap as handled, even when only a toast is shown.
    return true;
  }

  private void showOpenInAppDialog(BaseItem model, Intent intent) {
    AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
    builder.setTitle(R.string.open_in_app);
    builder.setCancelable(true);
    builder.setPositiveButton(R.string.ok, new OpenInAppDialogListener(this, intent, model));
    builder.setNegativeButton(R.string.cancel, new DismissDialogListener());
    builder.show();
  }

  private void showOpenInBrowserDialog(BaseItem model) {
    AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
    builder.setTitle(R.string.open_in_browser);
    builder.setCancelable(true);
    builder.setPositiveButton(R.string.ok, new OpenInBrowserDialogListener(this, model));
    builder.setNegativeButton(R.string.cancel, new DismissBrowserDialogListener());
    builder.show();
  }
}
