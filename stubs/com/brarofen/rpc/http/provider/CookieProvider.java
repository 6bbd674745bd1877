// Stand-in for the maker's RPC library (com.brarofen.rpc): the cookie source type the app
// manager's config hands over (this app hands none).
package com.brarofen.rpc.http.provider;

public interface CookieProvider {
}
