/*
 * Parses protobuf HttpResponse objects for the card framework: it turns each entity into an
 * LLModel item, reads the next page URL, and builds ProtoRequests that decode responses as
 * HttpResponse.
 */
package com.brarofen.launcher_lite;

import com.android.volley.Response;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.api.ResponseParser;
import com.brarofen.nirvana.framework.network.Request;
import com.brarofen.nirvana.request.ProtoRequest;
import com.brarofen.nirvana.model.StatefulItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LLResponseParser implements ResponseParser {
  @Override
  public List parseItems(Object o) {
    // The argument is cast without a check, so any object that is not an HttpResponse throws
    // ClassCastException.
    return parseModels((HttpResponse) o);
  }

  @Override
  public String parseNextUrl(Object o) {
    return getNextUrl((HttpResponse) o);
  }

  @Override
  public Request newRequest(String url, Map params, Response.Listener listener, Response.ErrorListener
      errorListener) {
    return new ProtoRequest<HttpResponse>(url, params, HttpResponse.class,
        listener, errorListener);
  }

  public String getNextUrl(HttpResponse response) {
    // A null response yields a null next URL.
    return response != null ? response.next_url : null;
  }

  public List<StatefulItem> parseModels(HttpResponse response) {
    // Unlike getNextUrl, this needs a non-null response. A null entity list yields null rather
    // than an empty list; otherwise the list is sized to the entity count.
    List<StatefulItem> models = response.entity == null ? null : new ArrayList<StatefulItem>
        (response.entity.size());
    if (models != null) {
      for (Entity entity : response.entity) {
        models.add(new LLModel(entity));
      }
    }
    return models;
  }

}
