/*
 * Application class that sets up the app's services when the process starts. onCreate stores a
 * static instance, a main-thread handler and executor-backed Rx schedulers, and sets the global
 * config. It then builds the app manager, download manager, installer and task manager and
 * registers them, along with the view, action, parser, logging and cache components, in one
 * NirvanaConfig before starting Nirvana, push and chat. Update checks are set up with this app's
 * name.
 */
package com.brarofen.launcher_lite;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.brarofen.account.AccountParams;
import com.brarofen.account.init.AccountInitializer;
import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.config.AppManagerConfig;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.ThreadPool;
import com.brarofen.chat.ChatConfig;
import com.brarofen.chat.ChatHelper;
import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.database.ModelCache;
import com.brarofen.launcher_lite.push.PushMessageHandler;
import com.brarofen.launcher_lite.push.PushNotifier;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.logv3.model.packages.ClientPackage;
import com.brarofen.nirvana.EntityLogger;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.NirvanaConfig;
import com.brarofen.nirvana.NirvanaConfigBuilder;
import com.brarofen.nirvana.StorageHelper;
import com.brarofen.nirvana.api.ApiManager;
import com.brarofen.nirvana.download.DownloadManager;
import com.brarofen.nirvana.env.AppEnvironment;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.AppInstaller;
import com.brarofen.nirvana.log.AnalyticsConfig;
import com.brarofen.logv3.LogService;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.push2.PushConfig;
import com.brarofen.push2.PushManager;
import com.brarofen.udid.UDIDUtil;
import com.brarofen.update.LocalUpdateService;
import com.brarofen.update.UpdateApplication;
import com.brarofen.update.toolkit.UpdateService;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.schedulers.Schedulers;

public class LauncherLiteApp extends UpdateApplication<UpdateService> {

  private  Handler mainHandler;
  private  rx.Scheduler fixedThreadScheduler;
  private  rx.Scheduler singleThreadScheduler;
  private  Executor singleThreadExecutor;
  private  Executor fixedThreadExecutor;
  /**
   * Set in onCreate, so getInstance returns null before the application is created.
   */
  private static LauncherLiteApp instance;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex has to be installed here, before onCreate, so that classes in secondary dex files
    // can load.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // Created on the main thread inside onCreate, so it posts to the main looper.
    mainHandler = new Handler();
    // Five worker threads back fixedThreadScheduler, and the single-thread executor backs
    // singleThreadScheduler for serial work.
    fixedThreadExecutor = Executors.newFixedThreadPool(5);
    singleThreadExecutor = Executors.newSingleThreadExecutor();
    fixedThreadScheduler = Schedulers.from(fixedThreadExecutor);
    singleThreadScheduler = Schedulers.from(singleThreadExecutor);
    // The global context, debug flag and root directory are set first, ahead of every other
    // initializer here.
    GlobalConfig.setAppContext(this);
    GlobalConfig.setDebug(false);
    GlobalConfig.setAppRootDir(StorageHelper.getAppDirectory(this, "launcherlite"));
    AccountInitializer.init(this, AccountParams.Type.SDK);
    // AppManager.getInstance below depends on this init having run first.
    AppManager.init(this, ThreadPool.NORMAL_PRIOR_EXECUTOR, createAppManagerConfig());

    final AppManager appManager = AppManager.getInstance();
    final DownloadManager downloadManager = DownloadManager.newBuilder().setAppManager(appManager)
        .setContext(this).build();
    // The download manager is started before the installer and task manager are built on it.
    downloadManager.start();
    final AppInstaller appInstaller = new AppInstaller(
            this, downloadManager, EventBus.getDefault(),  appManager);
    final AppTaskManager appTaskManager =
        new AppTaskManager(downloadManager, EventBus.getDefault(), appInstaller, appManager);
    AsyncModelDao modelDao = new AsyncModelDao(this);
    ModelCache modelCache = new ModelCache(modelDao);
    // Logger and ApiManager are registered with an explicit class, while the other components are
    // registered by instance alone.
    NirvanaConfig config =
        new NirvanaConfigBuilder().register(new LauncherViewFactory())
            .register(new LauncherTypefaceManager(this))
            .register(new LauncherActionHandler()).register(new LauncherCardHolderProvider())
            .register(new LLResponseParser())
            .register(Logger.class, new EntityLogger(this, createLogService()))
            .register(EventBus.getDefault()).register(ApiManager.class, new ApiManager()).register(appManager)
            .register(downloadManager).register(appInstaller)
            .register(appTaskManager).register(new SearchHistoryManager()).register(modelDao)
            .register(new RippleUrlResolver())
            .register(modelCache);
    // The environment is initialized right before Nirvana.init, which receives the completed
    // config.
    AppEnvironment.init(this);
    Nirvana.init(this, config);

    // Push uses the launcher icon for both icon arguments and identifies the device by its UDID.
    PushConfig pushConfig = new PushConfig(R.drawable.launcher_icon, R.drawable.launcher_icon,
            UDIDUtil.getUDID(this), "normal");
    PushManager.getInstance().init(this, pushConfig, new PushNotifier());
    PushManager.getInstance().registerHandler(new PushMessageHandler(), 1);
    ChatHelper.getInstance().init(this,
        ChatConfig.newBuilder(this).setUserName("launcherlite-service").build());
  }

  @Override
  protected LocalUpdateService.UpdateParams getUpdateParams() {
    // Starts from the default parameters and overrides only the app name and the non-OEM flag.
    LocalUpdateService.UpdateParams params = super.getDefaultUpdateParams();
    params.checkUpdateProtocol.appName = "launcherlite";
    params.checkUpdateProtocol.isOem = false;
    return params;
  }

  public static LauncherLiteApp getInstance() {
    return instance;
  }

  public Handler getMainHandler() {
    return mainHandler;
  }

  /**
   * Rx work scheduled here runs on the five-thread pool created in onCreate.
   */
  public rx.Scheduler getFixedThreadScheduler() {
    return fixedThreadScheduler;
  }

  /**
   * Builds the log service for EntityLogger, tagged with the launcher-lite product and name, an
   * analytics config and the device UDID; the last argument is null.
   */
  private LogService createLogService() {
    return new LaunchSourceLogger(
        this,
        ClientPackage.Product.ANDROID_LAUNCHER_LITE,
        "launcher_lite",
        new AnalyticsConfig(this, "UA-XXXXXXXX-X", "launcherlite:/", ""),
        UDIDUtil.getUDID(this),
        null
    );
  }

  /**
   * The config handed to AppManager.init in onCreate.
   */
  private AppManagerConfig createAppManagerConfig() {
    return new LauncherLiteAppConfig(this);
  }
}
