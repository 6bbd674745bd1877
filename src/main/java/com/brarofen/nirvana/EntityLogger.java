/*
 * Turns EntityModel items into the log packages the base Logger asks for: resource, feed, content
 * and card packages. Each create method casts the BaseItem to AppItem and delegates to a build
 * method, which returns null for an item that is not an EntityModel. The packages are filled from
 * the entity proto, its content type and template, and the AppItem accessors.
 */
package com.brarofen.nirvana;

import android.content.Context;
import android.text.TextUtils;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.logv3.LogService;
import com.brarofen.logv3.model.packages.CardPackage;
import com.brarofen.logv3.model.packages.ContentPackage;
import com.brarofen.logv3.model.packages.FeedPackage;
import com.brarofen.logv3.model.packages.ResourcePackage;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;

public class EntityLogger extends Logger {

  public EntityLogger(Context context, LogService logService) {
    super(context, logService);
  }

  protected ResourcePackage buildResourcePackage(AppItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }

    // Builds from the app model rather than the item itself, and gives up when there is no app
    // model or no app detail.
    EntityModel entity = ((EntityModel) item).getAppModel();
    if (entity == null || entity.getAppDetail() == null) {
      return null;
    }
    AppDetail appDetail = entity.getEntity().detail.app_detail;
    ResourcePackage.Builder builder = new ResourcePackage.Builder()
        .identity(appDetail.package_name)
        .provider_name(appDetail.title)
        .sub_type(entity.getContentType().name());

    // can_download is set only when there is at least one APK; otherwise it is left unset.
    if (appDetail.apk != null && !appDetail.apk.isEmpty()) {
      builder.can_download(true);
    }

    // IOS gives PARTNER_PRIVATE; a null or any other platform gives WDJ_HOSTED.
    if (appDetail.app_platform != null && appDetail.app_platform == AppDetail.AppPlatform.IOS) {
      builder.type(ResourcePackage.Type.PARTNER_PRIVATE);
    } else {
      builder.type(ResourcePackage.Type.WDJ_HOSTED);
    }

    return builder.build();
  }

  protected FeedPackage buildFeedPackage(AppItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }

    EntityModel entity = (EntityModel) item;
    FeedPackage.Builder builder = new FeedPackage.Builder()
        .identity(item.getTitle());

    // Template and detail are set only for a non-empty strategy name and recommend reason.
    if (!TextUtils.isEmpty(entity.getEntity().strategy_name)) {
      builder.template(entity.getEntity().strategy_name);
    }

    if (!TextUtils.isEmpty(entity.getEntity().recommend_reason)) {
      builder.detail(entity.getEntity().recommend_reason);
    }

    return builder.build();
  }

  protected ContentPackage buildContentPackage(AppItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }

    EntityModel entity = (EntityModel) item;
    ContentPackage.Builder builder = new ContentPackage.Builder()
        .title(item.getName())
        .sub_type(entity.getContentType().name());

    // App items are identified by package name, all others by title.
    if (entity.isApp()) {
      builder.identity(entity.getAppDetail().getPackageName());
    } else {
      builder.identity(item.getTitle());
    }

    // Content types not listed leave the type unset; FEED maps to IAS.
    switch (entity.getContentType()) {
      case VIDEO:
        builder.type(ContentPackage.Type.VIDEO);
        break;
      case APP:
        builder.type(ContentPackage.Type.APP);
        break;
      case GAME:
        builder.type(ContentPackage.Type.GAME);
        break;
      case FEED:
        builder.type(ContentPackage.Type.IAS);
        break;
      case SUGGESTION:
        builder.type(ContentPackage.Type.SUGGESTION);
        break;
    }

    // Only bit 32 is tested: flags 33 gives 33 & 32 = 32, so is_free is set false; flags 1 gives 0
    // and is_free stays unset.
    if (entity.getFlags() != null && (entity.getFlags() & 32) == 32) {
      builder.is_free(false);
    }

    return builder.build();
  }

  protected CardPackage buildCardPackage(AppItem item) {
    if (!(item instanceof EntityModel)) {
      return null;
    }
    EntityModel entity = (EntityModel) item;
    CardPackage.Builder builder = new CardPackage.Builder()
        .identity(item.getTitle())
        .type(entity.getCardType());
    // sub_type is recorded only when the item's view type differs from the template's numeric
    // value.
    if (item.getViewType() != entity.getTemplate().getValue()) {
      builder.sub_type(entity.getTemplate().name());
    }
    if (item.getParentItem() != null) {
      builder.parent_id(item.getParentItem().getTitle());
    }
    // num is set only when there are sub items; three sub items give num 3.
    if (!item.getSubItems().isEmpty()) {
      builder.num(item.getSubItems().size());
    }
    if (item.getBadgeImage() != null) {
      // The badge image is recorded as its string form.
      builder.status(String.valueOf(item.getBadgeImage()));
    }
    if (entity.getEntity().detail != null && entity.getEntity().detail.app_detail != null) {
      // sub_status carries the impr_url when app_detail is present.
      builder.sub_status(entity.getEntity().detail.app_detail.impr_url);
    }
    builder.tag(item.getSummary());

    return builder.build();
  }

  @Override
  protected ResourcePackage createResourcePackage(BaseItem item) {
    // The AppItem cast throws ClassCastException for a BaseItem that is not an AppItem, before the
    // EntityModel check is reached.
    return buildResourcePackage((AppItem) item);
  }

  @Override
  protected FeedPackage createFeedPackage(BaseItem item) {
    return buildFeedPackage((AppItem) item);
  }

  @Override
  protected ContentPackage createContentPackage(BaseItem item) {
    return buildContentPackage((AppItem) item);
  }

  @Override
  protected CardPackage createCardPackage(BaseItem item) {
    return buildCardPackage((AppItem) item);
  }
}
