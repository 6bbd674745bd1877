/*
 * Each setter writes one field of an AlertParams and returns the builder for chaining. Nothing
 * touches a dialog until create(), which builds a BaseAlertDialog, resolves resource ids through
 * the builder's context and copies the fields over. create() only reads params, so it can be
 * called more than once.
 */
package com.brarofen.account.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects a dialog's settings in AlertParams and hands them to a new BaseAlertDialog.
 */
public class AlertDialogBuilder {

  private final Context context;
  private final AlertParams params = new AlertParams();

  public AlertDialogBuilder(Context context) {
    this.context = context;
  }

  public AlertDialogBuilder setTitle(CharSequence title) {
    params.title = title;
    return this;
  }

  /**
   * Sets a field separate from setTitle(CharSequence); both are kept, and create() prefers the id.
   */
  public AlertDialogBuilder setTitle(int titleId) {
    params.titleId = titleId;
    return this;
  }

  public AlertDialogBuilder setMessage(CharSequence message) {
    params.message = message;
    return this;
  }

  public AlertDialogBuilder setPositiveButton(CharSequence text,
      DialogInterface.OnClickListener listener) {
    params.positiveText = text;
    params.positiveListener = listener;
    return this;
  }

  /**
   * The text and id variants share one listener field per button, so the last setter called for
   * that button decides its listener.
   */
  public AlertDialogBuilder setPositiveButton(int textId,
      DialogInterface.OnClickListener listener) {
    params.positiveId = textId;
    params.positiveListener = listener;
    return this;
  }

  public AlertDialogBuilder setNegativeButton(CharSequence text,
      DialogInterface.OnClickListener listener) {
    params.negativeText = text;
    params.negativeListener = listener;
    return this;
  }

  public AlertDialogBuilder setNegativeButton(int textId,
      DialogInterface.OnClickListener listener) {
    params.negativeId = textId;
    params.negativeListener = listener;
    return this;
  }

  public AlertDialogBuilder setCancelable(boolean cancelable) {
    params.cancelable = cancelable;
    return this;
  }

  public AlertDialogBuilder setView(View view) {
    params.view = view;
    return this;
  }

  public BaseAlertDialog create() {
    BaseAlertDialog dialog = new BaseAlertDialog(context);
    dialog.setTitleText(text(params.title, params.titleId));
    // The message has no resource-id form, and a null message is passed on unchanged.
    dialog.setMessageText(params.message);
    // A button without text stays hidden, so only the buttons that were set are registered.
    if (params.positiveText != null || params.positiveId != 0) {
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, text(params.positiveText, params.positiveId),
          params.positiveListener, null);
    }
    if (params.negativeText != null || params.negativeId != 0) {
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text(params.negativeText, params.negativeId),
          params.negativeListener, null);
    }
    if (params.view != null) {
      dialog.setCustomView(params.view);
    }
    // Applied last, after the buttons and view; without a setCancelable call it takes AlertParams'
    // default.
    dialog.setCancelable(params.cancelable);
    return dialog;
  }

  /**
   * A resource id, when set, wins over the text.
   */
  private CharSequence text(CharSequence text, int textId) {
    // The order of calls does not matter: setTitle(R.string.x) followed by setTitle("Hi") still
    // shows R.string.x, because the id stays non-zero, and 0 counts as unset.
    return textId != 0 ? context.getText(textId) : text;
  }
}
