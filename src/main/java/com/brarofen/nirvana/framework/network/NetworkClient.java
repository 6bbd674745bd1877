/*
 * Extends Downgrader, so a client can be handed to a Request's constructor.
 */
package com.brarofen.nirvana.framework.network;

import com.android.volley.RequestQueue;

/**
 * Sends the app's requests: the one Volley queue they go through.
 */
public interface NetworkClient extends Downgrader {

  RequestQueue getRequestQueue();
}
