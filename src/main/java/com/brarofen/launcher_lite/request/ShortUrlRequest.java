package com.brarofen.launcher_lite.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.framework.network.Downgrader;
import com.brarofen.nirvana.framework.network.Request;

import java.io.Serializable;
import java.util.Map;

public class ShortUrlRequest extends Request {
  private String longUrl;

  @Override
  protected Object decode(NetworkResponse networkResponse) {
    return parseResponse(networkResponse);
  }

  public ShortUrlRequest(String url, Downgrader downgrader, Response.Listener<String> listener,
      Response.ErrorListener errorListener) {
    super(Method.POST, "https://short.example/yourls-api.php", downgrader, listener, errorListener);
    this.longUrl = url;
  }

  /**
   * Adds the account (the build's short_url strings), action, long URL and json format to the
   * superclass's parameter map; they go in the body of the POST, over HTTPS.
   */
  @Override
  public Map<String, String> getParams() {
    Map<String, String> parameters = super.getParams();
    parameters.put("username", GlobalConfig.getAppContext().getString(R.string.short_url_username));
    parameters.put("password", GlobalConfig.getAppContext().getString(R.string.short_url_password));
    parameters.put("action", "shorturl");
    parameters.put("url", longUrl);
    parameters.put("format", "json");
    return parameters;
  }

  /**
   * Builds the text from response.data with the platform default charset and returns the parsed
   * shorturl.
   */
  protected String parseResponse(NetworkResponse response) {
    String parsed = new String(response.data);
    ShortUrlResult result = new Gson().fromJson(parsed, ShortUrlResult.class);
    return result.shorturl;
  }

  static class ShortUrlResult implements Serializable {

    /**
     * Must stay fixed so serialized instances stay readable.
     */
    private static final long serialVersionUID = 7814839059140969218L;
    public String shorturl;

    private ShortUrlResult() {
    }
  }

}
