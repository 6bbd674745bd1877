// Stand-in for the content server: builds the api.proto entities its answers hold from the
// catalogue (ContentData), with the template types the app's processors and cards expect.
package com.brarofen.server;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.ShareDetail;
import com.brarofen.api.proto.SharePlatformEnum.SharePlatform;
import com.brarofen.api.proto.ShareTypeEnum.ShareType;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.api.proto.ThumbImageEnum.ThumbImage;
import com.brarofen.api.proto.Video;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Apps, feeds (articles), category sections, app groups, app-page tabs and share texts as entities.
 */
class ContentEntities {

  /** Where the images and APK files are served; the files sit in the cdn folder beside this class. */
  static final String CDN = "http://cdn.example/launcher-lite/";
  static final String CHANNEL_INDEX = "http://content.example/api/v1/launcherlite/channelindex.proto?pn=";
  static final String FEEDS = "http://content.example/api/v1/launcherlite/feeds.proto?pn=";
  /** Relative, as the app prefixes content.example (categoryDetail) or ripple.example (article url). */
  static final String CATEGORY_DETAIL = "/api/v1/launcherlite/category/detail.proto?id=";
  static final String FEED_DETAIL = "/api/v1/launcherlite/feed/detail.proto?id=";
  /** An article's page on the web. */
  static final String ARTICLE_PAGE = "http://www.appbox.example/items/";

  final ContentData data;

  ContentEntities(ContentData data) {
    this.data = data;
  }

  /**
   * An app with its icon, tagline, link to its page and one APK served by this server.
   */
  Entity app(ContentData.App app, TemplateType template) {
    byte[] apk = apkFile(app);
    AppDetail.Apk file = new AppDetail.Apk.Builder().version_code(app.versionCode)
        .bytes_(apk.length).md5(md5(apk))
        .download_url(new AppDetail.DownloadUrl.Builder().url(CDN + "apk/" + app.packageName + ".apk").build())
        .build();
    AppDetail detail = new AppDetail.Builder().title(app.title).package_name(app.packageName)
        .tagline(app.tagline).app_platform(AppDetail.AppPlatform.ANDROID)
        .apk(Collections.singletonList(file)).build();
    return new Entity.Builder().id(app.id).title(app.title).sub_title(app.tagline)
        .alias(app.packageName)
        .content_type(ContentType.APP).template_type(template).icon(image(app.icon))
        .action(new Entity.Action.Builder().type(0)
            .intent("launcherlite://app/detail/" + app.packageName)
            .url(CHANNEL_INDEX + app.packageName).build())
        .detail(new Entity.Detail.Builder().app_detail(detail).build()).build();
  }

  List<Entity> apps(List<ContentData.App> apps, TemplateType template) {
    List<Entity> result = new ArrayList<>();
    for (ContentData.App app : apps) {
      result.add(app(app, template));
    }
    return result;
  }

  /**
   * An article as a feed card: summary, cover image, publisher app, the path of its detail and,
   * as its action, its page on the web; a video clip as its video card.
   */
  Entity feed(ContentData.Article article) {
    ContentData.App app = data.app(article.app);
    AppDetail owner = new AppDetail.Builder().title(app.title).package_name(app.packageName).build();
    Entity feed = new Entity.Builder().id(article.id).title(article.title)
        .description(article.summary)
        .summary(article.summary).content_type(ContentType.FEED).template_type(TemplateType.TYPE_51)
        .icon(image(app.icon)).images(Collections.singletonList(image(article.image)))
        .url(FEED_DETAIL + article.id).detail_path(FEED_DETAIL + article.id)
        .action(new Entity.Action.Builder().url(ARTICLE_PAGE + article.id).build())
        .detail(new Entity.Detail.Builder().app_detail(owner).build())
        .feed_info(new Entity.FeedInfo.Builder().author_name(article.author)
            .provider(app(app, null)).publish_time(article.time).channel_name(article.channel).build())
        .build();
    return article.video == null ? feed : video(feed, article);
  }

  /**
   * A video clip's card: the feed card under the clip's template, with the clip's URL, its cover
   * (the item's image), its duration and its size (the cover's, which the clip is made at).
   */
  private Entity video(Entity feed, ContentData.Article article) {
    Image cover = image(article.image);
    Video video = new Video.Builder().url(CDN + article.video.clip).cover(cover)
        .duration(article.video.duration).width(cover.width).height(cover.height).build();
    return new Entity.Builder(feed).content_type(ContentType.VIDEO)
        .template_type(TemplateType.valueOf(article.video.template))
        .videos(Collections.singletonList(video)).build();
  }

  List<Entity> feeds(List<ContentData.Article> articles) {
    List<Entity> result = new ArrayList<>();
    for (ContentData.Article article : articles) {
      result.add(feed(article));
    }
    return result;
  }

  /**
   * The whole article: the feed card plus its body as HTML and its app as an attachment (17).
   */
  Entity article(ContentData.Article article) {
    StringBuilder html = new StringBuilder();
    for (String paragraph : article.body) {
      html.append("<p>").append(paragraph).append("</p>");
    }
    return new Entity.Builder(feed(article))
        .content(new Entity.Content.Builder().html(html.toString()).build())
        .attachment(Collections.singletonList(app(data.app(article.app), TemplateType.TYPE_17)))
        .build();
  }

  /**
   * A category with its first appCount apps; its action's url opens the category's whole list.
   */
  Entity category(ContentData.Category category, TemplateType template, int appCount) {
    List<ContentData.App> apps = data.apps(category.apps);
    apps = apps.subList(0, Math.min(appCount, apps.size()));
    return new Entity.Builder().id(category.id).title(category.title).template_type(template)
        .action(new Entity.Action.Builder().text("More")
            .url(CATEGORY_DETAIL + category.id).build())
        .sub_entity(apps(apps, TemplateType.CATEGORY_APP_SELECTION)).build();
  }

  /**
   * An app group (mix-up): icon, cover and its apps.
   */
  Entity group(ContentData.Group group) {
    return new Entity.Builder().id(group.id).title(group.title).template_type(TemplateType.TYPE_20)
        .icon(image(group.icon)).top_images(Collections.singletonList(image(group.cover)))
        .sub_entity(apps(data.apps(group.apps), TemplateType.TYPE_0)).build();
  }

  /**
   * The card (68) that ends the group list and asks for feedback.
   */
  Entity groupListEnd() {
    return new Entity.Builder().title("Missing a group you need?").template_type(TemplateType.TYPE_68)
        .action(new Entity.Action.Builder().text("Feedback").build()).build();
  }

  /**
   * The app page: the app, whose sub-entities are its feed tabs, all articles first, then one per
   * channel. Each tab carries the app's icon, since the page takes the icon from the first tab.
   */
  Entity appPage(ContentData.App app) {
    List<Entity> tabs = new ArrayList<>();
    tabs.add(tab(app, "All", null, TemplateType.DEFAULT_TAB));
    for (String channel : data.channels(app.packageName)) {
      tabs.add(tab(app, channel, channel, TemplateType.TAB));
    }
    return new Entity.Builder(app(app, TemplateType.TAB)).sub_entity(tabs).build();
  }

  private Entity tab(ContentData.App app, String title, String channel, TemplateType template) {
    String url = FEEDS + app.packageName + (channel == null ? "" : "&channel=" + encode(channel));
    return new Entity.Builder().title(title).template_type(template).icon(image(app.icon))
        .action(new Entity.Action.Builder().url(url).build()).build();
  }

  /**
   * A search hit: the app as card 21 with the keyword marked by em tags in its title; an exact
   * title match is a direct hit.
   */
  Entity searchHit(ContentData.App app, String query) {
    String title = app.title;
    int at = title.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
    if (at >= 0) {
      int end = at + query.length();
      title = title.substring(0, at) + "<em>" + title.substring(at, end) + "</em>" + title.substring(end);
    }
    boolean direct = app.title.equalsIgnoreCase(query);
    return new Entity.Builder(app(app, TemplateType.TYPE_21)).title(title)
        .content_type(direct ? ContentType.SEARCH_DIRECT : ContentType.APP).build();
  }

  /**
   * One SHARE entity per platform for an article: title, summary, text and link.
   */
  List<Entity> share(ContentData.Article article) {
    List<Entity> result = new ArrayList<>();
    for (SharePlatform platform : SharePlatform.values()) {
      String link = ARTICLE_PAGE + article.id + "?utm_source="
          + platform.name().toLowerCase(Locale.ROOT) + "&utm_campaign=share&client=launcherlite";
      ShareDetail detail = new ShareDetail.Builder().share_platform(platform)
          .share_type(ShareType.ITEM).thumb_image(ThumbImage.COVER).title(article.title)
          .description(article.summary).text(article.title + " " + link).link(link).build();
      result.add(new Entity.Builder().id(article.id).content_type(ContentType.SHARE)
          .content(new Entity.Content.Builder().share_detail(detail).build()).build());
    }
    return result;
  }

  /**
   * The image file's URL with its size and its colour (the one at its centre, which the app
   * shows while it loads), read from the file.
   */
  Image image(String file) {
    Image.Builder image = new Image.Builder().url(CDN + file);
    InputStream in = ContentEntities.class.getResourceAsStream("cdn/" + file);
    if (in != null) {
      try {
        BufferedImage picture = ImageIO.read(in);
        int centre = picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2);
        image.width(picture.getWidth()).height(picture.getHeight())
            .rgbs(String.format("#%06X", centre & 0xFFFFFF));
        in.close();
      } catch (IOException e) {
        // Without a readable file the image goes without a size and colour.
      }
    }
    return image.build();
  }

  /**
   * The small file served as the app's APK; its length and md5 are what the app detail says.
   */
  static byte[] apkFile(ContentData.App app) {
    // Unlike a real APK, which is a ZIP archive, this file is one line of UTF-8 text, so its
    // length and md5 agree with the app detail but an Android package installer would not accept
    // it as a package.
    return ("Stand-in APK of " + app.packageName + ", version " + app.versionCode + "\n")
        .getBytes(Charset.forName("UTF-8"));
  }

  static String md5(byte[] bytes) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
        hex.append(String.format("%02x", b & 0xff));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
