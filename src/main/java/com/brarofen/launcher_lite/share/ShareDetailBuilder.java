/*
 * Builds share links and ShareDetail builders for the launcher itself, a single app and a mixup of
 * apps. Each builder sets the platform, share type, link and an icon thumbnail, then adds text for
 * the platform. Weibo and other platforms get a full text ending in the short URL, WeChat session
 * and QQ get a title and a description, and WeChat moments gets a title only. The builders are
 * returned unbuilt, so callers such as ShareContentUpdater must call build().
 */
package com.brarofen.launcher_lite.share;

import android.net.Uri;
import android.text.TextUtils;

import com.brarofen.api.proto.ShareDetail;
import com.brarofen.api.proto.SharePlatformEnum;
import com.brarofen.api.proto.ShareTypeEnum;
import com.brarofen.api.proto.ThumbImageEnum;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.suffix.SuffixBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailBuilder {
  /**
   * Fixed landing link, used for launcher shares and as the copied link.
   */
  public static String homeLink() {
    return "http://www.appbox.example/launcherlite";
  }

  public static String buildAppLink(LLModel model) {
    // Example: package "a.b" named "X" gives ".../app?pn=a.b&title=X&suffix=" followed by the app
    // suffix. The name is URL-encoded; the suffix comes escaped already.
    return String.format("http://www.appbox.example/launcherlite/app?pn=%s&title=%s&suffix=%s", model.getPackageName(), Uri.encode(model.getName()), SuffixBuilder.buildAppSuffix(model));
  }

  public static String buildMixupLink(LLModel model) {
    // The id is formatted as is, so id 7 gives "...mixup?id=7&suffix=" followed by the mixup
    // suffix.
    return String.format("http://www.appbox.example/launcherlite/mixup?id=%s&suffix=%s", model.getId(), SuffixBuilder.buildMixupSuffix(model));
  }

  /**
   * The url argument appears only in the Weibo and other text; every platform links to homeLink().
   */
  public static ShareDetail.Builder buildShareDetail(SharePlatformEnum.SharePlatform platform, String url) {
    String link = homeLink();
    ShareDetail.Builder builder = new ShareDetail.Builder();
    builder
        .share_platform(platform)
        .share_type(ShareTypeEnum.ShareType.LAUNCHER_LITE)
        .link(link)
        .thumb_image(ThumbImageEnum.ThumbImage.ICON);
    // A platform outside these five cases keeps only the base fields set above.
    switch (platform) {
      case WEIBO:
      case OTHERS:
        builder.text(String.format("#示例应用盒子#，一秒钟就能在桌面生成你喜欢的应用，超快速流畅。超过 500 款热门应用，不安装就能用！%s", url));
        break;
      case WECHAT_SESSION:
        builder
            .title("安装「示例应用盒子」，500 款应用不安装就能用")
            .description("一秒钟就能在桌面生成你喜欢的应用，超快速流畅！");
        break;
      case WECHAT_MOMENT:
        builder
            .title("示例应用盒子：500 款应用，不安装就能用");
        break;
      case QQ:
        builder
            .title("安装「示例应用盒子」，500 款应用不安装就能用")
            .description("一秒钟就能在桌面生成你喜欢的应用，超快速流畅！");
        break;
    }
    return builder;
  }

  /**
   * The shortUrl argument is only appended to the Weibo and other text. The link comes from
   * buildAppLink.
   */
  public static ShareDetail.Builder buildAppShareDetail(SharePlatformEnum.SharePlatform platform,
                                                        LLModel model, String shortUrl) {
    String link = buildAppLink(model);
    ShareDetail.Builder builder = new ShareDetail.Builder();
    builder
        .share_platform(platform)
        .share_type(ShareTypeEnum.ShareType.LAUNCHER_LITE_APP)
        .link(link)
        .thumb_image(ThumbImageEnum.ThumbImage.ICON);
    switch (platform) {
      case WEIBO:
      case OTHERS:
        // The app's name goes into the text or title for every platform handled here.
        builder.text(String.format("#示例应用盒子#「%s」预览版：一秒钟在桌面生成应用，超快速流畅！超过 500 款热门应用，不安装就能用 %s", model.getName(), shortUrl));
        break;
      case WECHAT_SESSION:
        builder
            .title(String.format("「%s」预览版，来自「示例应用盒子」", model.getName()))
            .description("一秒钟在桌面生成应用，超快速流畅！超过 500 款热门应用，不安装就能用");
        break;
      case WECHAT_MOMENT:
        builder
            .title(String.format("「%s」预览版，来自「示例应用盒子」：500 款应用，不安装就能用", model.getName()));
        break;
      case QQ:
        builder
            .title(String.format("「%s」预览版，来自「示例应用盒子」", model.getName()))
            .description("一秒钟在桌面生成应用，超快速流畅！超过 500 款热门应用，不安装就能用");
        break;
    }
    return builder;
  }

  public static ShareDetail.Builder buildMixupShareDetail(SharePlatformEnum.SharePlatform platform,
                                                          LLModel model, String shortUrl) {
    // The mixup link is the shared link, and the short URL appears only in the Weibo and other
    // text.
    String link = buildMixupLink(model);
    // Sub-item names are joined with slashes, so sub-items "A" and "B" give "A/B". With no
    // sub-items the names part is empty.
    List<String> apps = new ArrayList<>();
    for (LLModel subModel : model.getSubItems()) {
      apps.add(subModel.getName());
    }
    String names = TextUtils.join("/", apps);
    ShareDetail.Builder builder = new ShareDetail.Builder();
    builder
        .share_platform(platform)
        .share_type(ShareTypeEnum.ShareType.LAUNCHER_LITE_MIXUP)
        .link(link)
        .thumb_image(ThumbImageEnum.ThumbImage.ICON);
    switch (platform) {
      case WEIBO:
      case OTHERS:
        // The joined names and the mixup's own name fill the first two placeholders, and the short
        // URL fills the third.
        builder.text(String.format("#示例应用盒子# 快来试试 %s 合体新应用——「%s」超多神合体，等你来体验：%s", names, model.getName(), shortUrl));
        break;
      case WECHAT_SESSION:
        builder
            .title(String.format("%s 合体新应用——「%s」", names, model.getName()))
            .description("安装「示例应用盒子」，超多神合体，等你来体验");
        break;
      case WECHAT_MOMENT:
        builder
            .title(String.format("%s 合体新应用：「%s」来自「示例应用盒子」", names, model.getName()));
        break;
      case QQ:
        builder
            .title(String.format("%s 合体新应用——「%s」", names, model.getName()))
            .description("安装「示例应用盒子」，超多神合体，等你来体验");
        break;
    }
    return builder;
  }
}
