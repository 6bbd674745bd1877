// Stand-in for the maker's update library (com.brarofen.update): there is no update server here.
package com.brarofen.update.toolkit;

/**
 * The update service an UpdateApplication names. Without an update server no newer version is
 * published, so it has no work; UpdateClient answers checks.
 */
public class UpdateService {
}
