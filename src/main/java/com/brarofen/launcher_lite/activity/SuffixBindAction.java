package com.brarofen.launcher_lite.activity;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.suffix.SuffixResolver;

import rx.f;
import rx.n;

class SuffixBindAction implements f {

  final ExploreActivity activity;

  SuffixBindAction(ExploreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object subscriber) {
    bindSuffix((n) subscriber);
  }

  public void bindSuffix(n<? super Object> suffixSubscriber) {
    // Resolves with the application context rather than the held activity.
    SuffixResolver.resolveSuffix(GlobalConfig.getAppContext());
  }
}
