/*
 * Moves an Observable's subscription onto the shared scheduler held in AsyncBitmapRunner and its
 * emissions onto the Android main thread, as a reusable compose step.
 */
package com.brarofen.launcher_lite.navigation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

final class BackgroundSubscribeFunc implements Observable.Transformer {

  @Override
  public Object call(Object observable) {
    return subscribeInBackground((Observable) observable);
  }

  public Observable subscribeInBackground(Observable observable) {
    return observable.subscribeOn(AsyncBitmapRunner.scheduler)
        .observeOn(AndroidSchedulers.mainThread());
  }
}
