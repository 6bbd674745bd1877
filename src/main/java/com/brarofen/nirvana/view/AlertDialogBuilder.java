/*
 * Each setter forwards straight to one NirvanaAlertDialog made in the constructor and returns the
 * builder for chaining. create and show hand out that same dialog, so setters called after create
 * still change it. Resource ids are turned into text through the dialog's context.
 */
package com.brarofen.nirvana.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds the framework's alert dialog (a NirvanaAlertDialog): a title, a message or a view of its
 * own, and up to two buttons; a button without a listener just closes the dialog.
 */
public class AlertDialogBuilder {

  /**
   * One dialog per builder; calling show twice shows the same instance.
   */
  private final NirvanaAlertDialog dialog;

  public AlertDialogBuilder(Context context) {
    dialog = new NirvanaAlertDialog(context);
  }

  public AlertDialogBuilder setTitle(int titleId) {
    dialog.setTitle(titleId);
    return this;
  }

  public AlertDialogBuilder setTitle(CharSequence title) {
    dialog.setTitle(title);
    return this;
  }

  public AlertDialogBuilder setMessage(int messageId) {
    // Resolved through the dialog's context, then handled by the CharSequence overload.
    return setMessage(dialog.getContext().getText(messageId));
  }

  public AlertDialogBuilder setMessage(CharSequence message) {
    dialog.setMessage(message);
    return this;
  }

  public AlertDialogBuilder setView(View view) {
    dialog.setView(view);
    return this;
  }

  public AlertDialogBuilder setCancelable(boolean cancelable) {
    dialog.setCancelable(cancelable);
    return this;
  }

  public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    // A null listener still adds a button, and AlertDialog dismisses the dialog on any button
    // click; setting the positive button again replaces its text and listener.
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
    return this;
  }

  public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getText(textId), listener);
    return this;
  }

  /**
   * Returns without showing it, so the caller can show it later.
   */
  public NirvanaAlertDialog create() {
    return dialog;
  }

  public NirvanaAlertDialog show() {
    dialog.show();
    return dialog;
  }

}
