// Stand-in for the maker's RPC library (com.brarofen.rpc): the data API client type the app
// manager's config hands over (this app hands none).
package com.brarofen.rpc.http.client;

public interface DataApi {
}
