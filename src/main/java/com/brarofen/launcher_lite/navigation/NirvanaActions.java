/*
 * Creates NirvanaActionBuilder objects, each pairing a launcherlite route with an optional content
 * API URL and a Bundle of extras for one screen. parseIntent turns a built Action into an Android
 * Intent. The two shortcut methods chain these steps: they build a dispatch route and cache the
 * model. They then fetch a badged icon on the app's fixed-thread scheduler and pass it, on the
 * main thread, to a callback that installs the home-screen shortcut. searchResult also records the
 * keyword in search history as a side effect.
 */
package com.brarofen.launcher_lite.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.database.ModelCache;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.NirvanaActionBuilder;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NirvanaActions {

  /**
   * Package names whose app detail and dispatch screens get the Night theme extra; List.contains
   * checks it with a linear scan.
   */
  private static final List<String> nightThemePackages = Arrays.asList(
    new String[]{
      "com.ifanr.activitys",
      "com.qdaily.ui",
      "com.bdatu.geography",
      "com.brarofen.eyepetizer",
      "com.lofter.android",
      "viva.reader",
      "cn.com.modernmedia.ideat",
      "com.douban.movie",
      "com.yinyuetai.ui",
      "cn.onewaystreet.weread",
      "com.dada.ditto",
      "com.mtime",
      "com.wzm.moviepic",
      "com.xiaomi.xy.sportscamera",
      "cc.huochaihe.app",
      "com.elle.ellemen",
      "org.wandoujia.1014268900",
      "com.gopro.smarty",
      "com.enjoyf.wanba",
      "com.imdb.mobile",
      "com.mm.goodlife",
      "org.wandoujia.619977675",
      "cn.fotomen.reader",
      "com.deviantart.android.damobile",
      "com.condenast.gq24",
      "cn.com.modernmedia.businessweek",
      "com.ninegag.android.app",
      "com.xymens.app",
      "com.yoho",
      "org.wandoujia.1046433055",
      "com.tumblr",
      "com.gotokeep.keep",
      "com.imgur.mobile",
      "com.mobilesrepublic.appygeekchina",
      "com.example.forbeschina",
      "com.yicang.artgoer",
      "com.yidian.photo",
      "com.sina.eduvideo",
      "com.neihanshe.intention",
      "cn.poco.photo",
      "com.weibo.app.movie",
      "com.cutt.zhiyue.android.app256334",
      "com.yyets.zimuzu",
      "com.cyzone.kuailiyu",
      "nasax.cn.yinxiang",
      "org.wandoujia.930047790",
      "com.yhouse.code",
      "com.android.zhixing",
      "com.yuwei.android"
  });
  
  public static NirvanaActionBuilder categoryDetail(BaseItem categoryItem) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    action.setIntent("launcherlite://category/detail");
    // A URL that does not start with http is treated as relative and prefixed with the content
    // host, so a path like /cat/7 becomes that host followed by /cat/7. An absolute URL, or a null
    // one, is passed through unchanged. With no action at all, no URL is set.
    if (categoryItem.getAction() != null 
        && categoryItem.getAction().getUrl() != null 
        && !categoryItem.getAction().getUrl().startsWith("http")) {
      action.setUrl("http://content.example" + categoryItem.getAction().getUrl());
    } else if (categoryItem.getAction() != null){
      action.setUrl(categoryItem.getAction().getUrl());
    }
    Bundle bundle = new Bundle();
    bundle.putString("title", categoryItem.getTitle());
    action.setIntentExtra(bundle);
    return action;
  }
  
  public static NirvanaActionBuilder articleDetail(EntityModel entity, boolean fromList) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    action.setIntent("launcherlite://article/detail");
    // An entity with no detail path falls back to a per-package API URL built from its package
    // name; otherwise the path is appended to the content host.
    if (TextUtils.isEmpty(entity.getDetailPath())) {
      action.setUrl(String.format("http://api.example/five/v2/ripple/pn/%s", entity.getPackageName()));
    } else {
      action.setUrl("http://content.example" + entity.getDetailPath());
    }
    Bundle bundle = new Bundle();
    bundle.putString("extra_pn", entity.getAppModel().getPackageName());
    bundle.putBoolean("hide_toolbar", true);
    bundle.putBoolean("extra_from_list", fromList);
    action.setIntentExtra(bundle);

    return action;
  }
  
  public static NirvanaActionBuilder appDetail(String packageName, String title, boolean showFollow) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    // The package name becomes the last path segment of the app detail route and also fills the pn
    // query parameter of the channel index URL.
    action.setIntent(Uri.parse("launcherlite://app/detail").buildUpon().appendPath(packageName).toString())
    .setUrl(String.format("http://content.example/api/v1/launcherlite/channelindex.proto?pn=%s", packageName));
    
    Bundle bundle = new Bundle();
    bundle.putString("extra_title", title);
    bundle.putString("extra_pn", packageName);
    bundle.putBoolean("show_follow", showFollow);
    // Only listed packages get a theme_name extra; the others omit the key entirely.
    if (nightThemePackages.contains(packageName)) {
      bundle.putString("theme_name", "Night");
    }
    action.setIntentExtra(bundle);
    return action;
  }

  public static NirvanaActionBuilder groupDetail(int groupId, int localId) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    Uri.Builder builder = Uri.parse("launcherlite://group/detail").buildUpon();
    // A non-negative groupId selects the server route with that id; a negative one switches to the
    // local route keyed by localId, so (-1, 5) ends in local/5. Both ids go into the extras either
    // way.
    if (groupId >= 0) {
      builder.appendPath("server").appendPath(String.valueOf(groupId));
    } else {
      builder.appendPath("local").appendPath(String.valueOf(localId));
    }
    action.setIntent(builder.toString());
    
    Bundle bundle = new Bundle();
    bundle.putInt("extra_group_id", groupId);
    bundle.putInt("extra_local_id", localId);
    action.setIntentExtra(bundle);
    return  action;
  }

  public static NirvanaActionBuilder serverGroupDetail(LLModel groupModel) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    // The model's id serves as the server group id, and the model itself travels as a Parcelable
    // extra.
    action.setIntent(Uri.parse("launcherlite://group/detail").buildUpon().appendPath("server").appendPath(String.valueOf(groupModel.getId())).toString());
    
    Bundle bundle = new Bundle();
    bundle.putBoolean("show_follow", true);
    bundle.putParcelable("extra_server_group", groupModel);
    action.setIntentExtra(bundle);

    return action;
  }
  
  /**
   * Same route shape and channel index URL as appDetail, but under dispatch/app and without
   * show_follow; addAppShortcut uses it as the shortcut's target.
   */
  public static NirvanaActionBuilder dispatchApp(String packageName, String title) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    action.setIntent(Uri.parse("launcherlite://dispatch/app").buildUpon().appendPath(packageName).toString())
    .setUrl(String.format("http://content.example/api/v1/launcherlite/channelindex.proto?pn=%s", packageName));
    
    Bundle bundle = new Bundle();
    bundle.putString("extra_title", title);
    bundle.putString("extra_pn", packageName);
    if (nightThemePackages.contains(packageName)) {
      bundle.putString("theme_name", "Night");
    }
    action.setIntentExtra(bundle);
    return action;
  }

  /**
   * Always builds a server route; addMixupShortcut uses it as the group shortcut's target.
   */
  public static NirvanaActionBuilder dispatchGroup(int groupId) {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    Uri.Builder builder = Uri.parse("launcherlite://dispatch/group").buildUpon();
    builder.appendPath("server").appendPath(String.valueOf(groupId));
    action.setIntent(builder.toString());

    Bundle bundle = new Bundle();
    bundle.putInt("extra_group_id", groupId);
    action.setIntentExtra(bundle);

    return  action;
  }
  
  public static NirvanaActionBuilder groupAppList(LLModel groupModel) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("extra_model", groupModel);
    return new NirvanaActionBuilder().setIntent("launcherlite://group/app_list")
        .setIntentExtra(bundle);
  }
  
  public static NirvanaActionBuilder explore() {
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    action.setIntent("launcherlite://explore");
    return action;
  }
  
  public static NirvanaActionBuilder searchResult(String keyword) {
    // addSearch is called whenever this builder is created, before any navigation happens.
    Nirvana.getService(SearchHistoryManager.class).addSearch(keyword);
    NirvanaActionBuilder action = new NirvanaActionBuilder();
    action.setIntent("launcherlite://search/result");
    Bundle bundle = new Bundle();
    bundle.putString("extra_keyword", keyword);
    action.setIntentExtra(bundle);
    return action;
  }
  
  public static NirvanaActionBuilder search() {
    return new NirvanaActionBuilder().setIntent("launcherlite://search");
  }
  
  public static NirvanaActionBuilder settings() {
    return new NirvanaActionBuilder().setIntent("launcherlite://settings");
  }
  
  public static void addAppShortcut(final View view, final LLModel model) {
    // parseIntent returns null on a bad URI, in which case no model is cached and no icon is
    // fetched.
    Intent shortcut = parseIntent(NirvanaActions.dispatchApp(model.getPackageName(), model.getTitle()).build());
    if (shortcut != null) {
      shortcut.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      Nirvana.getService(ModelCache.class).saveModel(model, null);
      // The icon download runs on the app's fixed-thread scheduler and the callback runs on the
      // main thread, where it adds the shortcut only if the icon is non-null.
      BitmapLoader.loadBadgedBitmap(view.getContext(), model.getPrimary().getUrl())
        .subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ShortcutIconCallback(view, shortcut, model));
    }
  }
  
  public static void addMixupShortcut(final View view, final LLModel model) {
    // The model's long id is narrowed to int here and again for groupId.
    Intent shortcut = parseIntent(NirvanaActions.dispatchGroup((int) model.getId()).build());
    if (shortcut != null) {
      shortcut.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
      ModelCache cache = Nirvana.getService(ModelCache.class);
      // The children are cached as apps; the group is stored under its server id with their
      // package names, as the group whose apps are followed.
      for (LLModel it : model.getSubModels()) {
        cache.saveModel(it, null);
        // The contains check keeps packageNames free of duplicates when a package repeats among
        // the children or the method runs again for the same model.
        if (!model.packageNames.contains(it.getPackageName())) {
          model.packageNames.add(it.getPackageName());
        }
      }
      model.groupId = (int) model.getId();
      // The group is written through AsyncModelDao with a null callback before the icon fetch
      // starts, so it is stored even if the icon fails and no shortcut is added.
      Nirvana.getService(AsyncModelDao.class).updateGroup(model, null);
      BitmapLoader.loadBadgedBitmap(view.getContext(), model.getPrimary().getUrl())
        .subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MixupShortcutCallback(view, shortcut, model));
    }
  }
  
  public static Intent parseIntent(Action nirvanaAction) {
    Intent intent = null;
    try {
      // A route that is not an intent: URI yields a VIEW intent with the route as its data; a
      // URISyntaxException is logged and null returned.
      intent = Intent.parseUri(nirvanaAction.getIntent(), Intent.URI_INTENT_SCHEME);
      if (nirvanaAction.getIntentExtra() != null) {
        intent.putExtras(nirvanaAction.getIntentExtra());
      }
      if (!TextUtils.isEmpty(nirvanaAction.getIntent())) {
        // The raw route and the API URL are also stored as string extras, so the receiving screen
        // can read both from the Intent.
        intent.putExtra("intent_uri", nirvanaAction.getIntent());
      }
      if (!TextUtils.isEmpty(nirvanaAction.getUrl())) {
        intent.putExtra("api_url", nirvanaAction.getUrl());
      }
    } catch (URISyntaxException e) {
      Log.printStackTrace(e);
    }
    return intent;
  }
}
