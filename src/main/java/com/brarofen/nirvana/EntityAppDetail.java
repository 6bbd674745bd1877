/*
 * Adapts an EntityModel's proto to the installer AppDetail interface, reading fields straight from
 * the entity's app_detail and from the first APK in its list.
 */
package com.brarofen.nirvana;

import android.text.TextUtils;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.installer.model.AppDetail;

class EntityAppDetail implements AppDetail {

  final EntityModel entity;

  EntityAppDetail(EntityModel entity) {
    this.entity = entity;
  }

  @Override
  public boolean isAd() {
    // Checks the whole chain for null; a null ad flag counts as not an ad.
    return entity.proto != null && entity.proto.detail != null && entity.proto.detail.app_detail != null
        && entity.proto.detail.app_detail.ad != null && entity.proto.detail.app_detail.ad;
  }

  @Override
  public String getIconUrl() {
    return entity.getIconUrl();
  }

  @Override
  public String getDetailParam() {
    // Unlike isAd, expects proto, detail and app_detail to be present.
    return entity.proto.detail.app_detail.detail_param;
  }

  @Override
  public int getApkSize() {
    // Reads only the first APK; the APK list must hold at least one entry.
    return entity.proto.detail.app_detail.apk.get(0).bytes_;
  }

  @Override
  public String getDownloadUrl() {
    // Returns an empty string, not null, when detail, app_detail or the APK list is missing or
    // empty.
    return entity.proto.detail != null && entity.proto.detail.app_detail != null
        && !CollectionUtils.isEmpty(entity.proto.detail.app_detail.apk) ?
        entity.proto.detail.app_detail.apk.get(0).download_url.url : "";
  }

  @Override
  public int getVersionCode() {
    return entity.proto.detail.app_detail.apk.get(0).version_code;
  }

  @Override
  public String getMd5() {
    return entity.proto.detail.app_detail.apk.get(0).md5;
  }

  @Override
  public String getTitle() {
    // Falls back to the entity's own title when app_detail's title is null or empty.
    return TextUtils.isEmpty(entity.proto.detail.app_detail.title) ?
           entity.proto.title : entity.proto.detail.app_detail.title;
  }

  @Override
  public String getPackageName() {
    return entity.proto.detail != null && entity.proto.detail.app_detail != null ?
        entity.proto.detail.app_detail.package_name : null;
  }

  @Override
  public AppDetail.AppPlatform getPlatform() {
    // A null platform maps to ANDROID, as does any value not matched by the switch.
    if (entity.proto.detail.app_detail.app_platform == null) {
      return AppDetail.AppPlatform.ANDROID;
    }
    switch (entity.proto.detail.app_detail.app_platform) {
      case ANDROID:
        return AppDetail.AppPlatform.ANDROID;
      case IOS:
        return AppDetail.AppPlatform.IOS;
      case BOTH:
        return AppDetail.AppPlatform.BOTH;
      case MEDIA_PRESS:
        return AppDetail.AppPlatform.MEDIA_PRESS;
    }

    return AppDetail.AppPlatform.ANDROID;
  }
}
