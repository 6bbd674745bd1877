/*
 * Builds, on demand, a one-item Observable holding a downloaded icon that has been rescaled to the
 * launcher icon size and has a badge drawn into its top-right corner. The download, decode and
 * drawing all run inside call(). That call comes from Observable.defer in
 * BitmapLoader.loadBadgedBitmap, so nothing is fetched until something subscribes, and the work
 * runs on whatever scheduler that subscription uses.
 */
package com.brarofen.launcher_lite.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.utils.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import rx.Observable;
import rx.functions.Func0;

final class BadgedIconFunc implements Func0<Observable<Bitmap>> {
  final String url;
  final Context context;
  
  BadgedIconFunc(String url, Context context) {
    this.url = url;
    this.context = context;
  }

  @Override
  public Observable<Bitmap> call() {
    return loadBadged();
  }

  public Observable<Bitmap> loadBadged() {
    Bitmap icon = null;
    try {
      URL u = new URL(NetworkService.resolveUrl(url));
      BitmapFactory.Options options = new BitmapFactory.Options();
      // inMutable exists only from Honeycomb on, so the flag is set behind a version check.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        options.inMutable = true;
      }
      InputStream in = u.openConnection().getInputStream();
      try {
        icon = BitmapFactory.decodeStream(in, null, options);
      } finally {
        in.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    // An IOException is only printed, and a stream that cannot be decoded also leaves icon null;
    // either way a single null item is emitted rather than an error, so subscribers must check for
    // null.
    if (icon == null) {
      return Observable.just((Bitmap) null);
    } else {
      icon = BitmapLoader.scaleBitmap(icon, context);
      Canvas canvas = new Canvas(icon);
      Drawable badgeDrawable = context.getResources().getDrawable(R.drawable.ic_shortcut_badge);
      assert badgeDrawable != null;
      // badge sits in the top-right corner, inset by 2dp
      int padding = (int)DisplayUtils.dpToPx(context, 2f);
      Rect rect = new Rect();
      rect.top = padding;
      // Example, assuming 2dp converts to 4px: with a 144px icon and a 24x24 badge, the rect is
      // top 4, right 140, bottom 28, left 116.
      rect.right = icon.getWidth() - padding;
      rect.bottom = rect.top + badgeDrawable.getIntrinsicHeight();
      rect.left = rect.right - badgeDrawable.getIntrinsicWidth();
      badgeDrawable.setBounds(rect);
      badgeDrawable.draw(canvas);
    }
    
    return Observable.just(icon);
  };
}
