/*
 * Rx source that, when subscribed, calls the suffix resolver with the global application context.
 * The subscriber is given no items and no completion.
 */
package com.brarofen.launcher_lite.activity;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.suffix.SuffixResolver;

import rx.Observable;
import rx.Subscriber;

class SuffixBindAction implements Observable.OnSubscribe {

  final ExploreActivity activity;

  SuffixBindAction(ExploreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object subscriber) {
    bindSuffix((Subscriber) subscriber);
  }

  public void bindSuffix(Subscriber<? super Object> suffixSubscriber) {
    SuffixResolver.resolveSuffix(GlobalConfig.getAppContext());
  }
}
