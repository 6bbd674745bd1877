/*
 * Static helpers for fetching icon bitmaps over the network and resizing them to the system
 * launcher icon size. downloadBitmap does the blocking fetch and refuses to run on the main
 * thread. loadBitmap and loadBadgedBitmap wrap fetches in deferred Observables, so callers pick
 * the thread by choosing where to subscribe. scaleBitmap takes its target from getIconSize.
 */
package com.brarofen.launcher_lite.navigation;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Looper;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.network.NetworkService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;

public class BitmapLoader {

  public static Bitmap scaleBitmap(Bitmap iconBitmap, Context context) {
    if (iconBitmap == null) {
      return null;
    }
    int scaledSize = getIconSize(context);
    Bitmap bitmap = null;
    try {
      Matrix matrix = new Matrix();
      // Width and height get separate factors, so the aspect ratio is not kept: a 96x48 source at
      // a target of 144 gets factors 1.5 and 3.0 and comes out as a 144x144 square.
      float widthScale = (float) scaledSize / iconBitmap.getWidth();
      float heightScale = (float) scaledSize / iconBitmap.getHeight();
      matrix.postScale(widthScale, heightScale);
      bitmap = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight(), matrix, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returns null when the input is null or createBitmap throws.
    return bitmap;
  }

  public static int getIconSize(Context context) {
    int size;
    int sdkVersion = Build.VERSION.SDK_INT;
    // Before Honeycomb the size is an app dimension resource read through the global app context;
    // from Honeycomb on it is the ActivityManager's launcher large icon size.
    if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
      size = GlobalConfig.getAppContext().getResources().getDimensionPixelSize(R.dimen.app_launcher_icon_size);
    } else {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      size = activityManager.getLauncherLargeIconSize();
    }
    return size;
  }

  public static Bitmap downloadBitmap(String iconUrl) {
    // Comparing loopers detects the main thread; a call from there throws instead of blocking the
    // UI on network I/O.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Must not run on UI thread!");
    }
    Bitmap iconBitmap = null;
    try {
      URL url = new URL(NetworkService.resolveUrl(iconUrl));
      URLConnection conn = url.openConnection();
      InputStream is = conn.getInputStream();
      try {
        iconBitmap = BitmapFactory.decodeStream(is);
      } finally {
        is.close();
      }
    } catch (IOException e) {
      // I/O failures are printed and yield null, as does a stream BitmapFactory cannot decode.
      e.printStackTrace();
    }

    return iconBitmap;
  }
  
  /**
   * Nothing is downloaded until subscription, and the subscription must not happen on the main
   * thread, or downloadBitmap's check throws and defer reports it as an error.
   */
  public static Observable<Bitmap> loadBitmap(String url) {
    return Observable.defer(new UrlBitmapFunc(url));
  }

  public static Observable<Bitmap> loadBadgedBitmap(Context context, String iconUrl) {
    return Observable.defer(new BadgedIconFunc(iconUrl, context));
  }
}
