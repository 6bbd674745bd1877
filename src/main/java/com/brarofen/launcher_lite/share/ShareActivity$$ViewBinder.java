/*
 * Looks up the six share target views by id in the given source and stores them in the activity's
 * fields; unbind sets those fields back to null, so the activity no longer references the views.
 */
package com.brarofen.launcher_lite.share;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brarofen.launcher_lite.R;

// Generated code from Butter Knife. Do not modify!
public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted field description when the id is absent, so all six
    // ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.weibo, "field 'weiboView'");
    target.weiboView = view;
    view = finder.findRequiredView(source, R.id.wechat_session, "field 'wechatSessionView'");
    target.wechatSessionView = view;
    view = finder.findRequiredView(source, R.id.wechat_moment, "field 'wechatMomentView'");
    target.wechatMomentView = view;
    view = finder.findRequiredView(source, R.id.qq, "field 'qqView'");
    target.qqView = view;
    view = finder.findRequiredView(source, R.id.more, "field 'moreView'");
    target.moreView = view;
    view = finder.findRequiredView(source, R.id.link, "field 'linkView'");
    target.linkView = view;
  }

  @Override public void unbind(T target) {
    target.weiboView = null;
    target.wechatSessionView = null;
    target.wechatMomentView = null;
    target.qqView = null;
    target.moreView = null;
    target.linkView = null;
  }
}
