/*
 * Downloads a bitmap on subscription and emits it, or null on failure, as one item; subscribing on
 * the main thread produces an error instead.
 */
package com.brarofen.launcher_lite.navigation;

import android.graphics.Bitmap;

import rx.Observable;
import rx.functions.Func0;

final class UrlBitmapFunc implements Func0<Observable<Bitmap>> {

  final String url;

  UrlBitmapFunc(String url) {
    this.url = url;
  }

  @Override
  public Observable<Bitmap> call() {
    return download();
  }

  public Observable<Bitmap> download() {
    return Observable.just(BitmapLoader.downloadBitmap(url));
  }
}
