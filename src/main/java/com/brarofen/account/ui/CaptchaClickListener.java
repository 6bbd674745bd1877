/*
 * Hands each tap to a new CaptchaLoader for the same image view; the tapped view is not used, so
 * the listener can sit on any view.
 */
package com.brarofen.account.ui;

import android.view.View;
import android.widget.ImageView;

import com.brarofen.account.loader.CaptchaLoader;

/**
 * A tap on the captcha picture loads a new one, for a code that can't be read.
 */
class CaptchaClickListener implements View.OnClickListener {

  final ImageView captchaView;

  CaptchaClickListener(ImageView captchaView) {
    this.captchaView = captchaView;
  }

  @Override
  public void onClick(View v) {
    new CaptchaLoader(captchaView).execute();
  }
}
