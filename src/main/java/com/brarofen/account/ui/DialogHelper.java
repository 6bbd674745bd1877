package com.brarofen.account.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brarofen.account.R;
import com.brarofen.account.loader.CaptchaLoader;
import com.brarofen.account.widget.AlertDialogBuilder;
import com.brarofen.account.widget.BaseAlertDialog;

public class DialogHelper {

  /**
   * Crate a confirm dialog. Only one button.
   *
   * @param context Context that use to init dialog.
   * @param content Content that show in dialog.
   * @param title Title that show in dialog.
   * @param positiveClickListener Listener that trigger if user clicks the button.
   * @return Dialog that wrapped by {@BaseAlertDialog}
   */
  public static BaseAlertDialog createConfirmDialog(Context context, String content, String title,
      DialogInterface.OnClickListener positiveClickListener) {
    // Context must be non-null because it supplies the button label.
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    // All three text dialogs here are set non-cancelable. The captcha dialog keeps the builder's
    // default.
    builder.setMessage(content).setTitle(title)
        .setPositiveButton(context.getString(R.string.account_sdk_confirm),
            positiveClickListener).setCancelable(false);
    return builder.create();
  }

  /**
   * Create a two buttons dialog
   *
   * @param context Context that use to init dialog.
   * @param content Content that show in dialog.
   * @param title Title that show in dialog.
   * @param positiveButtonLabel Label of the positive button.
   * @param positiveClickListener Listener that trigger if user clicks the button.
   * @param negativeClickListener Listener that trigger if user clicks the button.
   * @return  Dialog that wrapped by {@BaseAlertDialog}
   */
  public static BaseAlertDialog createTwoButtonDialog(Context context, String content, String title,
      String positiveButtonLabel, DialogInterface.OnClickListener positiveClickListener,
      DialogInterface.OnClickListener negativeClickListener) {
    // The negative label is always the cancel string. Use createCustomCancelDialog to set both
    // labels.
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.setMessage(content).setTitle(title)
        .setNegativeButton(R.string.account_sdk_cancel, negativeClickListener)
        .setPositiveButton(positiveButtonLabel, positiveClickListener).setCancelable(false);
    return builder.create();
  }

  /**
   * Create a dialog with user define buttons.
   *
   * @param context Context that use to init dialog.
   * @param content Content that show in dialog.
   * @param title Title that show in dialog.
   * @param positiveButtonLabel Label of positive button.
   * @param positiveClickListener Listener that trigger if user clicks positive button.
   * @param negativeButtonLabel Label of negative button.
   * @param negativeClickListener Listener that trigger if user clicks negative button.
   * @return Dialog that wrapped by {@BaseAlertDialog}
   */
  public static BaseAlertDialog createCustomCancelDialog(Context context, String content,
      String title, String positiveButtonLabel,
      DialogInterface.OnClickListener positiveClickListener, String negativeButtonLabel,
      DialogInterface.OnClickListener negativeClickListener) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.setMessage(content).setTitle(title)
        .setNegativeButton(negativeButtonLabel, negativeClickListener)
        .setPositiveButton(positiveButtonLabel, positiveClickListener).setCancelable(false);
    return builder.create();
  }

  /**
   * Create a captcha sample dialog.
   *
   * @param context Context that use to instantialize dialog.
   * @param positiveClickListener Listener that trigger if user clicks positive button.
   * @param negativeClickListener Listener that trigger if user clicks negative button.
   * @return Dialog that wrapped by {@BaseAlertDialog}
   */
  public static BaseAlertDialog createCaptchaDialog(Context context,
      DialogInterface.OnClickListener positiveClickListener,
      DialogInterface.OnClickListener negativeClickListener) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    View view = LayoutInflater.from(context).inflate(R.layout.account_sdk_captcha_dialog, null);
    final ImageView captchaView = (ImageView) view.findViewById(R.id.account_captcha);
    // Loading starts here, before the dialog is shown, so the image may arrive before or after the
    // dialog appears.
    new CaptchaLoader(captchaView).execute();

    // Taps on the image go to CaptchaClickListener with this same view, so it works on the image
    // on screen.
    captchaView.setOnClickListener(new CaptchaClickListener(captchaView));

    builder.setView(view);
    builder.setPositiveButton(R.string.account_sdk_confirm, positiveClickListener);
    builder.setNegativeButton(R.string.account_sdk_cancel, negativeClickListener);
    builder.setTitle(R.string.account_sdk_captcha_title);
    return builder.create();
  }
}
