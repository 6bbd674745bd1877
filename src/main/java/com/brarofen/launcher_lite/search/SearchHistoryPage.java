/*
 * A page of search-history rows at a fixed launcher_lite path. buildItems reads every stored query
 * from SearchHistoryManager and turns each into a keyword model with the history template. It
 * appends one clear-all row when there is any history. The same build runs in the constructor and
 * again on refresh, so the page shows the manager's state as of the last build.
 */
package com.brarofen.launcher_lite.search;

import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.search.manage.SearchConst.SearchType;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager;
import com.brarofen.launcher_lite.search.manage.SearchHistoryManager.SearchHistory.SearchHistoryItem;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.Nirvana;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryPage extends ModelListPage<LLModel> {

  public SearchHistoryPage() {
    // Items are built eagerly here, before the page exists, from the manager's current history.
    super("launcher_lite://search/history", buildItems(), null);
  }

  /**
   * The clear-all row is added only after at least one history entry, so no history gives an empty
   * list.
   */
  private static List<LLModel> buildItems() {
    List<LLModel> items = new ArrayList<LLModel>();
    List<LLModel> histories = queryHistoryItems();
    if (!CollectionUtils.isEmpty(histories)) {
      items.addAll(histories);
      // Example: two stored queries give [query one, query two, clear-all], three items with the
      // clear row last.
      items.add(createClearItem());
    }
    return items;
  }

  /**
   * One KEYWORD model per stored query, titled with the query text, in the manager's order.
   */
  private static List<LLModel> queryHistoryItems() {
    List<LLModel> models = new ArrayList<LLModel>();
    // Queries of every search type are included, since SearchType.ALL is asked for.
    for (SearchHistoryItem item : Nirvana.getService(SearchHistoryManager.class)
        .getSearchHistories(SearchType.ALL)) {
      Entity entity =
          new Entity.Builder().title(item.query).content_type(
              ContentType.KEYWORD).template_type(
              TemplateType.QUERY_HISTORY_KEYWORD).build();
      // Only title, content type and template type are set on the entity; its id and other fields
      // stay unset.
      models.add(new LLModel(entity));
    }
    return models;
  }

  /**
   * Also a KEYWORD entity; only its template type sets it apart from history rows.
   */
  private static LLModel createClearItem() {
    Entity entity =
        new Entity.Builder().title(
            GlobalConfig.getAppContext().
            getString(R.string.search_clean_history)).content_type(
            ContentType.KEYWORD).template_type(
            TemplateType.QUERY_HISTORY_CLEAR_ALL).build();
    return new LLModel(entity);
  }

  /**
   * Rebuilds from the manager, so a cleared history also drops the clear-all row.
   */
  @Override
  protected void onRefresh() {
    replaceItems(buildItems());
  }

}
