/*
 * Turns install task events for one package into the look of a StatefulButton: label, text colour,
 * background, enabled state and, during downloads, a bitmap track with a green rounded fill.
 * bindAppDetailItem resets state, reads the current task info, then subscribes to EventBus and to
 * the AppTaskManager listener for the package. Events from any thread are moved to the main
 * thread. There handleInstallEvent stores the state, calls updateButton, then calls setProgress,
 * which draws through drawProgressBitmap and createGradientBitmap. InstallButtonClickListener
 * reads installState, button and packageName to decide what a click does.
 */
package com.brarofen.nirvana.card;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brarofen.appmanager.AppManager;
import com.brarofen.appmanager.LocalAppInfo;
import com.brarofen.appmanager.LocalAppInfo.UpgradeInfo;
import com.brarofen.base.utils.ImageUtil;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.event.DownloadEvent;
import com.brarofen.nirvana.event.DownloadEvent.Type;
import com.brarofen.nirvana.installer.AppTaskManager;
import com.brarofen.nirvana.installer.install.InstallTaskInfo;
import com.brarofen.nirvana.installer.listener.InstallEventListener;
import com.brarofen.nirvana.model.AppDetailItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.util.ViewUtils;
import com.brarofen.nirvana.view.StatefulButton;

/**
 * Drives an install button: label, colours and a drawn progress background from install task
 * events. Listeners are added in bindAppDetailItem and removed in unbind.
 */
public class InstallButtonBinder extends AppDetailItemBinder implements InstallEventListener {

  protected AppDetailItem model;
  protected boolean installed = false;
  /**
   * Last state stored by handleInstallEvent, possibly rewritten from DOWNLOAD_CANCELED to
   * INSTALLED; updateButton switches on it and the click listener reads it.
   */
  protected InstallTaskInfo.EventType installState;
  protected boolean progressEnabled = true;// 各个子类处理 progress 是否显示，比如 follow 就不显示
  protected Paint paint;
  StatefulButton button;
  String packageName;
  /**
   * Fraction from 0 to 1 last passed to setProgress; drawProgressBitmap compares each new value
   * with it.
   */
  float progress;
  /**
   * Track bitmap shared across progress updates; each update draws into it again, and it is
   * recycled by resetProgress or when createGradientBitmap replaces it.
   */
  private Bitmap progressBitmap;
  private Paint clipPaint;
  private Paint gradientPaint;
  private int greenColor;
  private Drawable buttonBackground;
  private int cornerRadius;
  /**
   * Set when the track is redrawn from scratch; the next update whose previous fill is wider than
   * two corner radii allocates a new bitmap once and clears the flag.
   */
  private boolean bitmapNeedsRecreate;

  /**
   * Posted while the button has no size yet, and removed from the queue when progress drops to
   * zero.
   */
  private Runnable progressRunnable = new ReloadRunnable(this);

  @Override
  public void bindAppDetailItem(AppDetailItem model) {
    // Items with a badge image are left untouched: no state reset, listeners or click handler.
    if (model.getBadgeImage() != null){
      return;
    }

    // The first bind takes the binder's view as the button; a later bind while a model is still
    // set calls unbind first, so the old package's listeners are removed before packageName
    // changes.
    if (button == null) {
      button = (StatefulButton) getView();
    } else if (this.model != null){
      unbind();
    }
    this.model = model;
    Resources resources = button.getContext().getResources();
    greenColor = resources.getColor(R.color.green_primary);
    buttonBackground = button.getBackground();
    cornerRadius = resources.getDimensionPixelOffset(R.dimen.round_button_radius);
    // State starts at INIT with no progress until refreshDownloadInfo reports the real task state.
    installState = InstallTaskInfo.EventType.INIT;
    progress = 0f;

    if (model.getAppDetail() == null || model.getAppDetail() == null) {
      return;
    }

    // Without a package name nothing is registered or refreshed, so the button keeps whatever
    // label it already had.
    packageName = model.getAppDetail().getPackageName();
    if (packageName == null) {
      return;
    }

    // Runs before registering so the button shows the current task state at once; the task info
    // goes through onEvent like any later event.
    refreshDownloadInfo();

    //listener
    Nirvana.getService(de.greenrobot.event.EventBus.class).register(this);
    // The listener is keyed by packageName; unbind removes it with the same name, so
    // packageName must not change between the two.
    Nirvana.getService(AppTaskManager.class).addListener(packageName, this);

    // Bind click listener
    button.setOnClickListener(new InstallButtonClickListener(this, model, model));
  }

  @Override
  public void unbind() {
    // Removal looks up the listener by the current packageName, so it must run before packageName
    // is cleared below.
    Nirvana.getService(AppTaskManager.class).removeListener(packageName, this);
    Nirvana.getService(de.greenrobot.event.EventBus.class).unregister(this);
    model = null;
    packageName = null;
    progress = 0f;
    // Paints and the bitmap reference are dropped so the next bind rebuilds them with the colour
    // and sizes it reads.
    clipPaint = null;
    gradientPaint = null;
    progressBitmap = null;
    paint = null;
  }

  @SuppressWarnings("unused")
  public void onEvent(final DownloadEvent event) {
    // After download info has loaded, the task info is read again so the button reflects it.
    if (event.type == Type.DOWNLOAD_INFO_LOADED) {
      refreshDownloadInfo();
    }
  }

  @Override
  public void onEvent(final InstallTaskInfo installEvent) {
    // Views may only be changed on the main thread; from another thread the event is posted to a
    // main-looper Handler through InstallTaskRunnable and handled later.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      handleInstallEvent(installEvent);
    } else {
      new Handler(Looper.getMainLooper()).post(new InstallTaskRunnable(this, installEvent));
    }
  }

  void handleInstallEvent(InstallTaskInfo event) {
    if (event == null) {
      return;
    }
    this.installState = event.getEventType();
    // 取消下载时，若应用已安装且没有可用升级，则视为已安装
    if (this.installState == InstallTaskInfo.EventType.DOWNLOAD_CANCELED) {
      if (Nirvana.getService(AppManager.class).isInstalled(packageName)
          && getUpgradeInfo(packageName) == null) {
        this.installState = InstallTaskInfo.EventType.INSTALLED;
      }
    }
    // updateButton runs first because it sets a resource background; setProgress afterwards puts
    // the progress bitmap over it for the download states.
    updateButton();
    switch (installState) {
      case DOWNLOADING:
      case DOWNLOAD_PAUSED:
      case UNZIPPING:
      case DOWNLOAD_PENDING:
        // Task progress is a percentage; the float cast avoids integer division, so 45 becomes
        // 0.45.
        setProgress((float) event.getProgress() / 100);
        break;
      case INSTALLED:
        if (isInstalled()) {
          button.setVisibility(View.GONE);
        } else {
          button.setVisibility(View.VISIBLE);
        }

        break;
      case DOWNLOAD_CANCELED:
        progressBitmap = null;
        break;
      default:
        break;
    }
  }

  //更新按钮的文字、颜色、背景
  @SuppressWarnings("deprecation")
  private void updateButton() {
    // Defaults for states that don't override them: white background, selector text colour, button
    // disabled.
    int background = R.color.white_no_transparency;
    int textColor = R.color.card_button_color_selector;
    String text;
    boolean enabled = false;
    switch (installState) {
      // These states clear any progress drawing, then share INSTALLING's look: enabled, light or
      // normal style, and labelled Upgrade when the package has upgrade info, otherwise Install.
      case INIT:
      case DOWNLOAD_CANCELED:
      case DOWNLOAD_SUCCESS:
      case INSTALL_ERROR:
      case UNINSTALLED:
        resetProgress();
        // fall through
      case INSTALLING:
        if (button.isLight()) {
          textColor = R.color.green_primary;
          background = R.drawable.nirvana_button_bg_light;
        } else {
          textColor = R.color.card_button_color_selector;
          background = R.drawable.nirvana_button_bg;
        }
        enabled = true;
        // The label is not only shown: InstallButtonClickListener compares the button text with
        // the install and upgrade strings to choose the logged action.
        if (getUpgradeInfo(packageName) != null) {
          text = button.getContext().getResources().getString(R.string.upgrade);
        } else {
          text = button.getContext().getResources().getString(R.string.install);
        }
        break;
      case DOWNLOAD_PAUSED:
        textColor = R.color.grey_20;
        background = R.drawable.nirvana_button_bg_installed;
        text = button.getContext().getResources().getString(R.string.action_continue);
        enabled = true;
        break;
      // UNZIPPING, INSTALL_START and GAME_PACKET_PENDING leave enabled false, so the button can't
      // be clicked in those states; UNZIPPING also keeps the white default background.
      case UNZIPPING:
        textColor = R.color.card_button_color_selector;
        text = button.getResources().getString(R.string.unzipping);
        break;
      case DOWNLOAD_PENDING:
        textColor = R.color.grey_20;
        background = R.drawable.nirvana_button_bg_installed;
        text = button.getContext().getResources().getString(R.string.pause);
        enabled = true;
        break;
      case DOWNLOADING:
        textColor = R.color.grey_20;
        background = R.drawable.nirvana_button_bg_installed;
        text = button.getContext().getResources().getString(R.string.pause);
        enabled = true;
        break;
      case INSTALLED:
        // An installed package with no launch intent can't be opened, so the button reads
        // Installed and stays disabled; with an intent it reads Open and is enabled.
        if (AppManager.getInstance().getLaunchIntent(packageName) == null) {
          textColor = R.color.white_no_transparency;
          background = R.drawable.nirvana_button_bg_installing;
          text = button.getContext().getResources().getString(R.string.installed);
        } else {
          textColor = R.color.grey_20;
          background = R.drawable.nirvana_button_bg_installed;
          text = button.getContext().getResources().getString(R.string.open);
          enabled = true;
        }
        break;
      case DOWNLOAD_FAILED:
        textColor = R.color.grey_20;
        background = R.drawable.nirvana_button_bg_installed;
        text = button.getContext().getResources().getString(R.string.app_state_download_error);
        enabled = true;
        break;
      case INSTALL_START:
        background = R.drawable.nirvana_button_bg_installing;
        text = button.getContext().getResources().getString(R.string.installing);
        break;
      case UPGRADE:
        if (button.isLight()) {
          textColor = R.color.green_primary;
          background = R.drawable.nirvana_button_bg_light;
        } else {
          textColor = R.color.card_button_color_selector;
          background = R.drawable.nirvana_button_bg;
        }
        enabled = true;
        text = button.getContext().getResources().getString(R.string.upgrade);
        break;
      //游戏礼包，此时按钮不可点
      case GAME_PACKET_PENDING:
        textColor = R.color.grey_20;
        background = R.drawable.nirvana_button_bg_installed;
        text = button.getResources().getString(R.string.packet_waiting);
        break;
      default:
        textColor = R.color.card_button_color_selector;
        text = button.getContext().getResources().getString(R.string.install);
        enabled = true;
        break;
    }

    // A resource background here replaces any progress bitmap drawable; only setProgress puts one
    // back.
    button.setBackgroundResource(background);
    button.setText(text);
    button.setTextColor(button.getContext().getResources().getColorStateList(textColor));
    button.setEnabled(enabled);
  }

  //refresh 安装的过程中的状态
  private void refreshDownloadInfo() {
    // Needs model set by bindAppDetailItem; the result goes through onEvent, so it is handled on
    // the main thread.
    if (model.getAppDetail() != null) {
      onEvent(Nirvana.getService(AppTaskManager.class).getTaskInfo((model.getAppDetail())));
    }
  }

  /**
   * Called by the click listener for install, upgrade and resume clicks.
   */
  final void startAppTask() {
    Nirvana.getService(AppTaskManager.class).startDownload(model.getAppDetail());
  }

  /**
   * Empty hook the click listener calls after starting a task, with the clicked view's context.
   */
  protected void onAttached(Context context) {
  }

  public void setProgress(float p) {
    // When progressEnabled is off there is no drawing and no retry is posted.
    if (!isProgressEnabled()) {
      return;
    }
    float lastProgress = progress;
    progress = p;
    // 如果已经下载未开始，停止循环刷新
    if (p == 0F) {
      // Zero leaves nothing to draw: any pending retry is cancelled and the current background is
      // left as it is.
      button.removeCallbacks(progressRunnable);
      return;
    }

    // 尝试拿一次 Width
    int buttonWidth = button.getWidth();
    int buttonHeight = button.getHeight();
    // 意味着还没测量，这时候需要利用 View 不断尝试拿当前的宽度
    if (buttonWidth <= 0 || buttonHeight <= 0) {
      button.post(progressRunnable);
      return;
    }
    // lastProgress is the value drawn before; a retry from progressRunnable passes p twice.
    Bitmap bitmap = drawProgressBitmap(buttonWidth, buttonHeight, lastProgress, p);
    // Each update wraps the shared bitmap in a new BitmapDrawable and sets it as the button
    // background.
    BitmapDrawable progressBackground = new BitmapDrawable(
        button.getContext().getResources(), bitmap);
    ViewUtils.setBackground(button, progressBackground);
  }

  // 在按钮背景位图上绘制进度
  private Bitmap drawProgressBitmap(int buttonWidth, int buttonHeight, float lastProgress, float p) {
    // The track is drawn afresh when progress went back (a restarted download), was zero, or no
    // bitmap exists, so no wider fill from before stays on it.
    if (p < lastProgress || lastProgress == 0
        || this.progressBitmap == null) {
      // createGradientBitmap still sees the flag's earlier value, so an existing bitmap is usually
      // painted over here rather than replaced.
      this.progressBitmap = createGradientBitmap(buttonWidth, buttonHeight);
      bitmapNeedsRecreate = true;
    } else {
      // Example with a corner radius of 10 on a 200 px wide button: after a redraw, the first
      // update whose previous fill is wider than 20 px (lastProgress above 0.1) allocates a fresh
      // bitmap and clears the flag; later updates keep drawing on that bitmap.
      if (lastProgress * buttonWidth > cornerRadius*2) {
        if (bitmapNeedsRecreate ) {
          this.progressBitmap = createGradientBitmap(buttonWidth, buttonHeight);
          bitmapNeedsRecreate = false;
        }
      }
    }
    Canvas canvas = new Canvas(progressBitmap);
    // Built lazily with greenColor; resetProgress and unbind clear it so it is rebuilt on next
    // use.
    if (clipPaint == null) {
      clipPaint = new Paint();
      clipPaint.setAntiAlias(true);
      clipPaint.setColor(greenColor);
    }

    // The green fill runs from x 0 to width times p, with the same corner radius as the track; a
    // 200 by 40 button at p 0.45 gets a fill 90 px wide.
    canvas.drawRoundRect(new RectF(0, 0, buttonWidth * p, buttonHeight),
        cornerRadius, cornerRadius, clipPaint);
    return progressBitmap;
  }

  private Bitmap createGradientBitmap(int buttonWidth, int buttonHeight) {
    // A bitmap is allocated only when none exists or a recreate is pending, and the old one is
    // recycled first.
    if (this.progressBitmap == null || bitmapNeedsRecreate) {
      if (this.progressBitmap != null) {
        this.progressBitmap.recycle();
      }
      this.progressBitmap = ImageUtil.creatBitmapSafty(buttonWidth, buttonHeight, Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(progressBitmap);
    // Built once per bind; the gradient has the same colour at both ends, so the track is a flat
    // fill of that colour.
    if (gradientPaint == null) {
      LinearGradient shaderGradient = new LinearGradient(
          0, 0, 0, buttonHeight, Color.parseColor("#EEEEEE"), Color.parseColor("#EEEEEE"),
          Shader.TileMode.CLAMP);
      gradientPaint = new Paint();
      gradientPaint.setColor(Color.parseColor("#EEEEEE"));
      gradientPaint.setShader(shaderGradient);
      gradientPaint.setAntiAlias(true);
    }

    // Painting the full track covers any earlier fill on a reused bitmap before the new fill is
    // drawn.
    canvas.drawRoundRect(new RectF(0, 0, buttonWidth, buttonHeight),
        cornerRadius, cornerRadius, gradientPaint);
    return progressBitmap;
  }

  private void resetProgress() {
    // Bitmap and clip paint are dropped so the next download draws from scratch; setProgress(0)
    // then cancels any pending retry when progress is enabled.
    if (this.progressBitmap != null) {
      this.progressBitmap.recycle();
      this.progressBitmap = null;
    }
    this.clipPaint = null;
    progress = 0.0F;
    setProgress(0.0F);
  }

  public boolean isInstalled() {
    return installed;
  }

  public boolean isProgressEnabled() {
    return progressEnabled;
  }

  private UpgradeInfo getUpgradeInfo(String packageName) {
    UpgradeInfo upgradeInfo = null;
    // Returns null for a null package name or for a package AppManager has no info for;
    // updateButton and the cancel check treat null as no upgrade.
    if (packageName != null) {
      final LocalAppInfo localAppInfo = Nirvana.getService(AppManager.class).getAppInfo(packageName);
      if (localAppInfo != null) {
        upgradeInfo = localAppInfo.getUpgradeInfo();
      }
    }
    return upgradeInfo;
  }
}
