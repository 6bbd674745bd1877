/*
 * Runnable that, when run, shows its message as a short toast using the global application
 * context.
 */
package com.brarofen.launcher_lite.suffix;

import android.widget.Toast;

import com.brarofen.base.config.GlobalConfig;

final class ToastRunnable implements Runnable {
  final String message;

  ToastRunnable(String message) {
    this.message = message;
  }

  @Override
  public void run() {
    Toast.makeText(GlobalConfig.getAppContext(), message, Toast.LENGTH_SHORT).show();
  }
}
