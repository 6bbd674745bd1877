// Stand-in for the content server's catalogue: the apps, categories, app groups and articles
// (video clips among them) of content.json (read with Gson), with the look-ups the server's
// answers need.
package com.brarofen.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The catalogue as content.json gives it; apps are named by package name everywhere else.
 */
class ContentData {

  static class App {
    long id;
    String packageName;
    String title;
    String tagline;
    String icon;
    int versionCode;
  }

  static class Category {
    long id;
    String title;
    List<String> apps;
  }

  static class Group {
    long id;
    String title;
    String icon;
    String cover;
    List<String> apps;
  }

  static class Article {
    long id;
    String app;
    String channel;
    String title;
    String summary;
    List<String> body;
    String author;
    long time;
    String image;
    /** Set when the item is a video clip rather than an article. */
    Video video;
  }

  /**
   * A video clip: its file in the cdn folder, its length in seconds and the card template that
   * shows it; its cover is the item's image, the size the clip is made at.
   */
  static class Video {
    String clip;
    int duration;
    String template;
  }

  List<App> apps;
  List<Category> categories;
  List<Group> groups;
  List<Article> articles;

  static ContentData load() throws IOException {
    Reader reader = new InputStreamReader(
        ContentData.class.getResourceAsStream("content.json"), "UTF-8");
    try {
      return new Gson().fromJson(reader, ContentData.class);
    } finally {
      reader.close();
    }
  }

  App app(String packageName) {
    for (App app : apps) {
      if (app.packageName.equals(packageName)) {
        return app;
      }
    }
    return null;
  }

  /**
   * The apps of the given package names that exist, in the given order.
   */
  List<App> apps(List<String> packageNames) {
    List<App> result = new ArrayList<>();
    for (String packageName : packageNames) {
      App app = app(packageName);
      if (app != null) {
        result.add(app);
      }
    }
    return result;
  }

  Category category(long id) {
    for (Category category : categories) {
      if (category.id == id) {
        return category;
      }
    }
    return null;
  }

  Group group(long id) {
    for (Group group : groups) {
      if (group.id == id) {
        return group;
      }
    }
    return null;
  }

  Article article(long id) {
    for (Article article : articles) {
      if (article.id == id) {
        return article;
      }
    }
    return null;
  }

  /**
   * The app's articles, newest first, only those of the channel when one is given.
   */
  List<Article> articles(String packageName, String channel) {
    List<Article> result = new ArrayList<>();
    for (Article article : articles) {
      if (article.app.equals(packageName) && (channel == null || channel.equals(article.channel))) {
        result.add(article);
      }
    }
    Collections.sort(result, new NewestFirst());
    return result;
  }

  /**
   * The channels of the app's articles, in order of first appearance.
   */
  List<String> channels(String packageName) {
    List<String> result = new ArrayList<>();
    for (Article article : articles(packageName, null)) {
      if (!result.contains(article.channel)) {
        result.add(article.channel);
      }
    }
    return result;
  }

  /**
   * Orders articles by publish time, the newest first.
   */
  static class NewestFirst implements Comparator<Article> {
    @Override
    public int compare(Article a, Article b) {
      return a.time == b.time ? 0 : a.time > b.time ? -1 : 1;
    }
  }
}
