// Stand-in for the maker's push library (com.brarofen.push2): the app's side of a push message.
package com.brarofen.push2;

import android.content.Intent;

import com.brarofen.push2.protocol.Download;

/**
 * Opens what a tapped notification names, or takes a pushed download.
 */
public interface PushListener {

  void handleIntent(Intent intent);

  void handleDownload(Download download);
}
