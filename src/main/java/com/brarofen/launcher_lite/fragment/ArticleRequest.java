package com.brarofen.launcher_lite.fragment;

import com.brarofen.api.proto.HttpResponse;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.framework.network.page.DataProcessor;
import com.brarofen.nirvana.request.ProtoApiPage;

import java.util.List;

/**
 * A paged article request that binds the first parsed model to the fragment's header binding, then
 * returns the base class's list unchanged.
 */
class ArticleRequest extends ProtoApiPage<HttpResponse, LLModel> {
  final ArticleDetailFragment      fragment;

  public ArticleRequest(ArticleDetailFragment outerInstance, String url,
      DataProcessor processor) {
    super(url, processor);
    fragment = outerInstance;
  }

  @Override
  protected List<LLModel> parseResponse(HttpResponse response) {
    List<LLModel> list = super.parseResponse(response);
    // An empty result leaves the header as it was.
    if (!CollectionUtils.isEmpty(list)) {
      fragment.headerBinding.bind(list.get(0));
    }
    return list;
  }
}
