/*
 * Two static checks on the application context: any connection, through NetworkUtil, and a
 * connected Wi-Fi active network, through ConnectivityManager.
 */
package com.brarofen.nirvana.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarofen.base.utils.NetworkUtil;
import com.brarofen.nirvana.Nirvana;

/**
 * The network state that decides whether a video plays at once (Wi-Fi) or asks first.
 */
public class VideoNetwork {

  public static boolean isConnected() {
    return NetworkUtil.isNetworkConnected(Nirvana.getAppContext());
  }

  public static boolean isWifi() {
    ConnectivityManager manager = (ConnectivityManager) Nirvana.getAppContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing service and no active network both count as not Wi-Fi.
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    // All three must hold: a Wi-Fi network that is still connecting returns false.
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
