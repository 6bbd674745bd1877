// Stand-in for the maker's base library (com.brarofen.base): network state.
package com.brarofen.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

  public static boolean isNetworkConnected(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected();
  }

  public static boolean isMobileNetworkConnected(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }

  private static NetworkInfo activeNetwork(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return manager == null ? null : manager.getActiveNetworkInfo();
  }
}
