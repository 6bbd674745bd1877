/*
 * Loads one page of search results for a keyword through ProtoApiPage, flattening entities into
 * LLModels with TodayFlattenProcessor, and bypasses the cache so each search hits the network.
 * parseResponse cleans the highlight markup out of every title. When the first page comes back
 * with no entities, it appends one feedback card that links to a search-feedback page.
 */
package com.brarofen.launcher_lite.search2;

import android.content.Context;
import android.text.TextUtils;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.request.ProtoApiPage;

import java.util.List;

public class SearchResultLoader extends ProtoApiPage<HttpResponse, LLModel> {

  public SearchResultLoader(String keyword) {
    super(keyword, new TodayFlattenProcessor());
    setCacheEnabled(false);
  }

  @Override
  protected List<LLModel> parseResponse(HttpResponse httpResponse) {
    List<LLModel> models = super.parseResponse(httpResponse);
    for (LLModel model : models) {
      String title = model.getTitle();
      // strip the <em> highlight tags from search titles
      if (!TextUtils.isEmpty(title)) {
        // Removes both opening and closing tags, so "Foo <em>bar</em>" becomes "Foo bar"; a null
        // or empty title is written back unchanged.
        title = title.replaceAll("<(/)?em>", "");
      }
      model.setTitle(title);
    }
    // Only the first page gets the feedback card, so a later page that comes back empty adds
    // nothing.
    if (!isLoadingMore()) {
      // The test uses the raw response entities, not the parsed models, so entities that flatten
      // to nothing do not trigger the card.
      if (CollectionUtils.isEmpty(httpResponse.entity)) {
        Context context = GlobalConfig.getAppContext();
        String title = context.getString(R.string.empty_title_search);
        String description = context.getString(R.string.empty_search_feedback);
        LLModel feedbackModel = new LLModel(new Entity.Builder().build());
        feedbackModel.setTitle(title);
        feedbackModel.setDescription(description);

        Action target = new Action();
        // The card uses a fixed template type, and its action points at the feedback page with the
        // search type.
        feedbackModel.setTemplateType(67);
        target.setUrl("ripple://feedback?type=search");
        feedbackModel.setAction(target);
        models.add(feedbackModel);
      }
    }
    return models;
  }

}
