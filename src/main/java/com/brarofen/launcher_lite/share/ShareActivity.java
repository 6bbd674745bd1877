/*
 * Shows a popup of share targets over a loading view, fetches per-platform share details for the
 * model it was started with, and gives the chosen platform the matching text, link and thumbnail.
 * startShare either asks ShareContentRequester for details, delivered through this activity's
 * DataLoadListener methods, or builds a link for the non-ITEM types and queues a ShortUrlRequest.
 * onPlatformClicked picks an image, loads it when needed and goes through dispatchShare to a
 * per-platform method. Each of those ends in onShared, which reports the platform and may finish
 * the activity; dismissing the popup finishes it too.
 */
package com.brarofen.launcher_lite.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.platformtools.Util;
import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.ShareContentTypeEnum.ShareContentType;
import com.brarofen.api.proto.ShareDetail;
import com.brarofen.api.proto.SharePlatformEnum.SharePlatform;
import com.brarofen.api.proto.ShareTypeEnum.ShareType;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.image.ImageFiles;
import com.brarofen.image.ImageManager;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.request.ShortUrlRequest;
import com.brarofen.launcher_lite.view.CommonPopupView;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.activity.NirvanaActivity;
import com.brarofen.nirvana.framework.network.NetworkClient;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.DataLoadListener.Op;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.view.LoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareActivity extends NirvanaActivity implements DataLoadListener<EntityModel> {

  @Bind(R.id.weibo) View weiboView;
  @Bind(R.id.wechat_session) View wechatSessionView;
  @Bind(R.id.wechat_moment) View wechatMomentView;
  @Bind(R.id.qq) View qqView;
  @Bind(R.id.more) View moreView;
  @Bind(R.id.link) View linkView;

  private CommonPopupView popupView;

  private ViewGroup shareContainer;
  private ShareContentRequester shareContentRequester;

  ShareType shareType;
  /**
   * Filled by onLoadSuccess and keyed by platform; it stays null until the first successful load,
   * so clicks before then do nothing.
   */
  Map<SharePlatform, ShareDetail> platformDetails;
  LLModel model;
  private ShareContentType contentType;
  private String ugcId;

  LoadingView loadingView;

  private WeChatApi weChatApi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);

    loadingView = (LoadingView) findViewById(R.id.loading);

    popupView = CommonPopupView.create(this);
    shareContainer =
        (ViewGroup) getLayoutInflater().inflate(R.layout.view_common_share_layout, popupView, false);
    popupView.setContentView(shareContainer);
    popupView.setOnDismissListener(new ShareDismissListener(this));

    // Binds against the inflated popup layout, not the activity's content view, because the target
    // views live in shareContainer.
    ButterKnife.bind(this, shareContainer);

    weChatApi = new WeChatApi();

    shareContentRequester = new ShareContentRequester();
    // startShare switches on shareType outside the ITEM case, so a missing extra makes that switch
    // throw.
    shareType = (ShareType) getIntent().getSerializableExtra("share_type");
    contentType = (ShareContentType) getIntent().getSerializableExtra("share_content_type");

    // After the process was killed the registry is new, so a restored screen reads its saved state.
    model = savedInstanceState != null ? (LLModel) savedInstanceState.getParcelable("model")
        : (LLModel) Nirvana.getService(ObjectRegistry.class).takeFromBundle(getIntent().getExtras());
    ugcId = getIntent().getStringExtra("ugc");

    // One listener instance is shared by all six targets.
    ShareClickListener listener = new ShareClickListener(this, model);
    weiboView.setOnClickListener(listener);
    wechatSessionView.setOnClickListener(listener);
    wechatMomentView.setOnClickListener(listener);
    moreView.setOnClickListener(listener);
    linkView.setOnClickListener(listener);
    qqView.setOnClickListener(listener);

    // startShare runs before show, so the loader and the disabled targets are already in place
    // when the popup appears.
    startShare();
    popupView.show();
  }


  /**
   * Decides whether to close after a share: WeChat targets close only if the app is installed
   * (otherwise checkWeChatInstalled shows its toast), WEIBO only if the Weibo app is installed,
   * and any other platform leaves the screen open.
   */
  private void handleShareResult(SharePlatform platform) {
    switch (platform) {
      case WECHAT_MOMENT:
      case WECHAT_SESSION:
        if (checkWeChatInstalled()) {
          finish();
        }
        break;
      case WEIBO:
        if (com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY").isWeiboAppInstalled()) {
          finish();
        }
        break;
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("model", model);
  }

  @Override
  public void onLoadStart(Op op) {
  }

  @Override
  public void onLoadSuccess(Op op, PageResult<EntityModel> page) {
    loadingView.hide();
    weiboView.setEnabled(true);
    wechatSessionView.setEnabled(true);
    wechatMomentView.setEnabled(true);
    moreView.setEnabled(true);

    // A fresh map replaces any earlier one; if two items name the same platform, the later one
    // wins.
    platformDetails = new HashMap<SharePlatform, ShareDetail>();

    for (EntityModel entityModel : page.items) {
      // Only SHARE items that carry a share_detail contribute; every other item in the page is
      // skipped.
      if (ContentType.SHARE == entityModel.getContentType() && entityModel.getContent() != null
          && entityModel.getContent().share_detail != null) {
        platformDetails.put(entityModel.getContent().share_detail.share_platform, entityModel
            .getContent().share_detail);
      }
    }

    // A page with no usable detail is reported like a network failure, with the same toast.
    if (platformDetails.isEmpty()) {
      onLoadError(op, new Exception("no data"));
    }
  }

  /**
   * Only hides the loader and shows a toast; the popup stays open, and after a direct failure the
   * targets disabled in startShare stay disabled.
   */
  @Override
  public void onLoadError(Op op, Exception exception) {
    loadingView.hide();
    Toast.makeText(ShareActivity.this, R.string.network_connection_error, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters this activity as the requester's load listener.
    shareContentRequester.removeListener(this, this);
  }

  private void startShare() {
    // The Weibo, WeChat and more targets stay disabled until onLoadSuccess; the QQ and link
    // targets are left as they are.
    loadingView.show();
    weiboView.setEnabled(false);
    wechatSessionView.setEnabled(false);
    wechatMomentView.setEnabled(false);
    moreView.setEnabled(false);

    // ITEM shares ask the requester for details; every other type builds a link from the model and
    // has it shortened.
    if (shareType == ShareType.ITEM) {
      shareContentRequester.requestShareContent(this, shareType, contentType, model, ugcId, this);
    } else {
      String url = null;
      // A share type outside these three leaves url null when the request is built.
      switch (shareType) {
        case LAUNCHER_LITE_APP:
          url = ShareDetailBuilder.buildAppLink(model);
          break;
        case LAUNCHER_LITE_MIXUP:
          url = ShareDetailBuilder.buildMixupLink(model);
          break;
        case LAUNCHER_LITE:
          url = ShareDetailBuilder.homeLink();
          break;
      }

      // The request goes on the shared network client's queue and reports back to the two
      // callbacks, each built with this activity.
      final NetworkClient networkClient = Nirvana.getService(NetworkService.class);
      ShortUrlRequest request = new ShortUrlRequest(url, networkClient, new ShareContentCallback(this), new ShareErrorCallback(this));
      networkClient.getRequestQueue().add(request);
    }
  }

  private boolean isPlatformAvailable(SharePlatform platform) {
    // && binds tighter than ||, so any platform other than the two WeChat targets is available,
    // and a WeChat target only when the app is installed; the check shows a toast when it is not.
    return platform != SharePlatform.WECHAT_MOMENT && platform != SharePlatform.WECHAT_SESSION
        || checkWeChatInstalled();
  }

  private boolean checkWeChatInstalled() {
    if (!weChatApi.isInstalled()) {
      Toast.makeText(this, R.string.share_activity_not_found, Toast.LENGTH_SHORT).show();
      return false;
    } else {
      return true;
    }
  }

  final void onPlatformClicked(SharePlatform platform) {
    // OTHERS shares text only, so it skips both the availability check and the image lookup.
    if (platform == SharePlatform.OTHERS) {
      // Nothing is shared before the details load, or when they hold no text for other apps.
      if (platformDetails != null && platformDetails.get(platform) != null) {
        shareToOthers(platformDetails.get(platform));
      }
    } else if (isPlatformAvailable(platform) && platformDetails != null) {
      ShareDetail detail = platformDetails.get(platform);
      if (detail != null) {

        String imageUrl = null;
        // A null thumb_image leaves imageUrl null, and the share then goes out without a picked
        // image.
        if (detail.thumb_image != null) {
          switch (detail.thumb_image) {
            case COVER:
              // COVER uses the model's first image; an empty list or an empty URL falls through to
              // the icon choice.
              if (!model.getImages().isEmpty()) {
                imageUrl = ((ImageInfo) model.getImages().get(0)).getUrl();
              }
              if (!TextUtils.isEmpty(imageUrl)) {
                break;
              }
              // no cover image: fall back to the icon
            case ICON:
              // For ICON, item shares use the parent's icon, app and mixup shares the model's own
              // icon, and the launcher type a fixed URL.
              switch (shareType) {
                case ITEM:
                  if (model.getParent() != null) {
                    imageUrl = model.getParent().getIconUrl();
                  }
                  break;
                case LAUNCHER_LITE_APP:
                case LAUNCHER_LITE_MIXUP:
                  imageUrl = model.getIconUrl();
                  break;
                case LAUNCHER_LITE:
                  imageUrl = "http://cdn.example/launcher-lite/logo.png";
                  break;
              }
          }
        }

        if (platform == SharePlatform.QQ) {
          // QQ takes a local file path instead of a bitmap, so no image load happens here.
          shareToQq(detail, ImageFiles.getLocalPath(imageUrl));
        } else {
          if (shareType == ShareType.LAUNCHER_LITE) {
            // The launcher type always uses the bundled launcher_icon and ignores imageUrl; the
            // cast requires that drawable to be a BitmapDrawable.
            Drawable d = getResources().getDrawable(R.drawable.launcher_icon);
            dispatchShare(detail, ((BitmapDrawable) d).getBitmap());
          } else {
            if (TextUtils.isEmpty(imageUrl)) {
              // With no image to load, the share goes out at once without a thumbnail.
              dispatchShare(detail, (Bitmap) null);
            } else {
              // The loader covers the asynchronous load; ShareBitmapCallback receives the result
              // together with this detail.
              loadingView.show();
              ImageManager.getInstance(this).load(imageUrl, 0, 0, true, new ShareBitmapCallback(this, detail));
            }
          }

        }
      }
    }
  }

  void dispatchShare(final ShareDetail detail, Bitmap bitmap) {
    // The image load can finish after the activity has begun closing; the share is then dropped.
    if (isFinishing()) {
      return;
    }
    loadingView.hide();
    // Any platform without a case here, QQ included, falls to the plain-text send.
    switch (detail.share_platform) {
      case WEIBO:
        Bitmap weiboBitmap = null;
        if (bitmap != null) {
          // Kept at its own size; only transparent pixels come out white.
          weiboBitmap = createWhiteBackgroundBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
        shareToWeibo(detail, weiboBitmap);
        break;
      case WECHAT_SESSION:
        shareToWechatSession(detail, bitmap);
        break;
      case WECHAT_MOMENT:
        shareToWechatMoment(detail, bitmap);
        break;
      case OTHERS:
      default:
        shareToOthers(detail);
        break;
    }
  }

  /**
   * Fill white background for bitmap with alpha channel.
   */
  private Bitmap createWhiteBackgroundBitmap(Bitmap src, int dstWidth, int dstHeight) {
    // Both sizes must be positive, since createBitmap throws IllegalArgumentException for zero or
    // negative dimensions.
    Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    canvas.drawColor(Color.WHITE);

    final Rect dst = new Rect(0, 0, dstWidth, dstHeight);
    final Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
    // The whole source is scaled into the whole target rectangle, so aspect ratio is not kept: a
    // 120x80 icon drawn at 180x180 is stretched 1.5 times horizontally and 2.25 times vertically.
    canvas.drawBitmap(src, srcRect, dst, null);
    return output;
  }

  private void shareToWeibo(final ShareDetail detail, Bitmap bitmap) {
    ShareUtils.shareToWeibo(this, bitmap, detail.text);
    // The share is reported as soon as the hand-off call returns; whether the user completes it is
    // not known here.
    onShared(SharePlatform.WEIBO);
  }

  private void shareToQq(final ShareDetail detail, String imageLocalPath) {
    String defaultTitle = GlobalConfig.getAppContext().getResources().getString(R.string.app_name);
    // When the detail has no title, the fallback order is model title, model name, parent name,
    // then the app name.
    if (model != null && !TextUtils.isEmpty(model.getTitle())) {
      defaultTitle = model.getTitle();
    } else if (model != null && !TextUtils.isEmpty(model.getName())) {
      defaultTitle = model.getName();
    } else if (model != null && model.getParent() != null
        && !TextUtils.isEmpty(model.getParent().getName())) {
      defaultTitle = model.getParent().getName();
    }
    String title = (detail.title != null ? detail.title : defaultTitle);
    // A missing description becomes an empty summary rather than null.
    String summary = (detail.description != null ? detail.description : "");
    ShareUtils.shareToQQ(this, imageLocalPath, detail.link, title, summary);
    onShared(SharePlatform.QQ);
  }

  private void shareToWechatMoment(final ShareDetail detail, Bitmap bitmap) {
    Bitmap thumbBitmap = null;
    if (bitmap != null) {
      // WeChat targets get a fixed 180x180 thumbnail on white; a null bitmap sends no thumbnail.
      thumbBitmap = createWhiteBackgroundBitmap(bitmap, 180, 180);
    }
    byte[] thumb = null;
    if (thumbBitmap != null) {
      thumb = Util.bmpToByteArray(thumbBitmap, true);
    }
    weChatApi.shareToMoment(detail.title, detail.description, thumb, detail.link);
    onShared(SharePlatform.WECHAT_MOMENT);
  }

  private void shareToWechatSession(final ShareDetail detail, Bitmap bitmap) {
    Bitmap thumbBitmap = null;
    if (bitmap != null) {
      thumbBitmap = createWhiteBackgroundBitmap(bitmap, 180, 180);
    }
    byte[] thumb = null;
    if (thumbBitmap != null) {
      thumb = Util.bmpToByteArray(thumbBitmap, true);
    }

    weChatApi.shareToSession(detail.title, detail.description, thumb, detail.link);
    onShared(SharePlatform.WECHAT_SESSION);
  }

  private void shareToOthers(ShareDetail detail) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share));
    intent.putExtra(Intent.EXTRA_TEXT, detail.text);

    // With at least one matching handler the system chooser is shown; with none the plain intent
    // is started, which throws ActivityNotFoundException and ends in the toast below.
    List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);

    try {
      if (resolveInfos.size() > 0) {
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.share));
        startActivity(chooserIntent);
      } else {
        startActivity(intent);
      }
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, R.string.share_activity_not_found, Toast.LENGTH_SHORT).show();
    }
    // Reported even when no activity could be started.
    onShared(SharePlatform.OTHERS);
  }

  private void onShared(SharePlatform platform) {
    // The requester is told first, then handleShareResult decides whether to close.
    shareContentRequester.onPlatformSelected(platform, model);
    handleShareResult(platform);
  }

}
