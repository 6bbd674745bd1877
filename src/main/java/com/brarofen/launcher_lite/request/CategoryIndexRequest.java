/*
 * Sends a GET request for a category index and decodes the reply as an HttpResponse protobuf.
 */
package com.brarofen.launcher_lite.request;

import com.android.volley.Response;
import com.brarofen.api.proto.HttpResponse;
import com.brarofen.nirvana.request.ProtoRequest;

import java.util.HashMap;

public class CategoryIndexRequest extends ProtoRequest<HttpResponse> {

  public CategoryIndexRequest(int id, Response.Listener<HttpResponse> listener,
      Response.ErrorListener errorListener) {
    // The id is formatted into the query string, so an id of 7 produces id=7. The map passed to
    // the superclass is empty.
    super(Method.GET,
        String.format(
            "http://api.example/api/v1/launcherlite/category/index.proto?id=%s",
            id), new HashMap<String, String>(), HttpResponse.class, listener,
        errorListener);
  }

}
