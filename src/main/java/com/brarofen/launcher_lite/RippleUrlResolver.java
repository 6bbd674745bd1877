/*
 * Prefixes a fixed http host onto relative URLs; null and strings starting with http come back
 * unchanged.
 */
package com.brarofen.launcher_lite;

import com.brarofen.nirvana.service.UrlResolver;

public class RippleUrlResolver implements UrlResolver {
  @Override
  public String resolve(String url) {
    if (url == null || url.startsWith("http")) {
      return url;
    } else {
      return "http://ripple.example" + url;
    }
  }
}
