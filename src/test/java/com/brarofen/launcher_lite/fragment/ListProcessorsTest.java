/*
 * Runs hand-built Entity lists, wrapped as LLModel, through the app's list processors and checks
 * which rows come out, in what order, and with which view type, text and cover intent. The static
 * helpers build the input and reduce the output to a list of view types, so one assertion pins
 * both which rows survive and their order. Each test creates its processors fresh, so no state
 * carries over between cases.
 */
package com.brarofen.launcher_lite.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarofen.api.proto.AppDetail;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.ActionAssignProcessor;
import com.brarofen.launcher_lite.processor.AppTaglineProcessor;
import com.brarofen.launcher_lite.processor.EntityCardProcessor;
import com.brarofen.launcher_lite.processor.ExpandFeedProcessor;
import com.brarofen.launcher_lite.processor.PreTypePipeline;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.model.BaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules of the list processors the detail pages and the explore tabs run their items through.
 */
@RunWith(RobolectricTestRunner.class)
public class ListProcessorsTest {

  /**
   * Sets only template type and title, so callers can add detail, action, sub entities, images or
   * content before calling build().
   */
  static Entity.Builder entity(TemplateType type, String title) {
    return new Entity.Builder().template_type(type).title(title);
  }

  /**
   * Uses TYPE_0 and the package name as title, and puts package name and tagline in the detail's
   * app_detail, where the subtitle and the detail intent asserted below are read from.
   */
  static Entity app(String packageName, String tagline) {
    return entity(TemplateType.TYPE_0, packageName).detail(new Entity.Detail.Builder()
        .app_detail(new AppDetail.Builder().package_name(packageName).tagline(tagline).build())
        .build()).build();
  }

  static List<LLModel> models(Entity... entities) {
    List<LLModel> models = new ArrayList<LLModel>();
    for (Entity entity : entities) {
      models.add(new LLModel(entity));
    }
    return models;
  }

  /**
   * Maps each item to getViewType() in order; it takes any BaseItem subtype, so both LLModel and
   * EntityModel lists fit.
   */
  static List<Integer> types(List<? extends BaseItem> models) {
    List<Integer> types = new ArrayList<Integer>();
    for (BaseItem model : models) {
      types.add(model.getViewType());
    }
    return types;
  }

  @Test
  public void appListsDropDividersAndEndCardsAndOpenEachAppsPageWithItsTagline() {
    // Three inputs go in: an app, a LIGHT_DIVIDER with a null title, and a TYPE_68 end card.
    List<LLModel> apps = new AppTaglineProcessor().process(models(
        app("com.example.notes", "Jot it down"), entity(TemplateType.LIGHT_DIVIDER, null).build(),
        entity(TemplateType.TYPE_68, "end").build()));

    // Only the app survives, and its view type is 33 rather than its TYPE_0 template value.
    assertEquals(Arrays.asList(33), types(apps));
    assertEquals("Jot it down", apps.get(0).getSubtitle());
    // The detail link is built from the package name, so every app opens its own page.
    assertEquals("launcherlite://app/detail/com.example.notes", apps.get(0).getCover().getIntent());
  }

  @Test
  public void feedsOpenTheArticlePagerExceptKeptTypesAndTakeTheNewArticleCard() {
    // The TYPE_51 feed carries a detail_path, while the TYPE_86 entity must keep its type and get
    // no cover.
    List<LLModel> feeds = new PreTypePipeline().process(models(
        entity(TemplateType.TYPE_51, "feed").detail_path("/feed?id=1").build(),
        entity(TemplateType.TYPE_86, "kept").build()));

    assertEquals(Arrays.asList(137, 86), types(feeds));
    assertEquals("launcherlite://article/detail", feeds.get(0).getCover().getIntent());
    // The boolean extra tells the article pager that it was opened from a list.
    assertTrue(feeds.get(0).getCover().getIntentExtra().getBoolean("extra_from_list"));
    assertEquals(null, feeds.get(1).getCover());

    // ActionAssignProcessor on its own: the TYPE_33 row gets no cover, and the feed gets the pager
    // intent even without a detail_path.
    List<LLModel> groupFeeds = new ActionAssignProcessor().process(models(
        entity(TemplateType.TYPE_33, "app").build(), entity(TemplateType.TYPE_51, "feed").build()));
    assertEquals(null, groupFeeds.get(0).getCover());
    assertEquals("launcherlite://article/detail", groupFeeds.get(1).getCover().getIntent());
  }

  @Test
  public void categoriesAndGroupsOpenTheirPagesAndFeedGroupsGiveWayToTheirFeeds() {
    Entity tools = entity(TemplateType.TYPE_20, "Tools")
        .action(new Entity.Action.Builder().text("More").url("/category?id=1").build())
        .sub_entity(Arrays.asList(app("com.example.notes", "Jot"), app("com.example.torch", "Light")))
        .build();
    // One TYPE_20 category with two sub apps and an action expands to four rows: a 1002 row, one
    // 1004 row per sub app in sub entity order, and a closing 1031 row.
    List<LLModel> expanded = new ExpandFeedProcessor().process(models(tools));
    assertEquals(Arrays.asList(1002, 1004, 1004, 1031), types(expanded));
    assertEquals("http://content.example/category?id=1", expanded.get(0).getCover().getUrl());
    // The closing row carries the action's text as its title.
    assertEquals("More", expanded.get(3).getTitle());
    assertEquals("launcherlite://app/detail/com.example.torch", expanded.get(2).getCover().getIntent());

    // The same category collapses into a single 6001 row, whose subtitle joins the sub apps'
    // titles with " + ".
    List<LLModel> groups = new MixupModelProcessor().process(models(tools));
    assertEquals(Arrays.asList(6001), types(groups));
    assertEquals("com.example.notes + com.example.torch", groups.get(0).getSubtitle());
    assertEquals("launcherlite://group/detail/server/0", groups.get(0).getCover().getIntent());

    // The TODAY entity yields no row, and the FEED_PROVIDER gives way to its single sub entity,
    // which keeps its own type 51.
    List<LLModel> flat = new TodayFlattenProcessor().process(models(
        entity(TemplateType.TODAY, "today").build(),
        entity(TemplateType.FEED_PROVIDER, "provider")
            .sub_entity(Arrays.asList(entity(TemplateType.TYPE_51, "a").build())).build()));
    assertEquals(Arrays.asList(51), types(flat));
  }

  @Test
  public void anArticleBecomesCoverTitleParagraphsAttachmentAndEnd() {
    // The article has one image, an HTML body of two paragraphs (one with an inline <b>), and one
    // attachment copied from an app entity and retyped to TYPE_17.
    Entity article = entity(TemplateType.TYPE_51, "Night market")
        .images(Collections.singletonList(new Image.Builder().url("http://cdn.example/a.png").build()))
        .content(new Entity.Content.Builder()
            .html("<p>Forty stalls.</p><p>Music until <b>midnight</b>.</p>").build())
        .attachment(Collections.singletonList(new Entity.Builder(app("com.example.news", "News"))
            .template_type(TemplateType.TYPE_17).build())).build();
    // EntityCardProcessor works on EntityModel, so the LLModel list is copied into a list of that
    // type first.
    List<EntityModel> cards = new EntityCardProcessor().process(
        new ArrayList<EntityModel>(models(article)));

    // One 1015 row is expected per <p>, so the two paragraphs give two rows between 1012 and the
    // attachment.
    assertEquals(Arrays.asList(TemplateType.ARTICLE_COVER.getValue(), 1012, 1015, 1015,
        TemplateType.ARTICLE_APP_ATTACH.getValue(), 1032), types(cards));
    // Each description is plain text: tags are dropped and their text is kept, so
    // "<b>midnight</b>" reads "midnight".
    assertEquals("Forty stalls.", cards.get(2).getDescription().toString());
    assertEquals("Music until midnight.", cards.get(3).getDescription().toString());
  }
}
