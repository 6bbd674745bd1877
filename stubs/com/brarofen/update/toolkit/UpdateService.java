// Stand-in for the maker's update library (com.brarofen.update): the service an app names.
package com.brarofen.update.toolkit;

/**
 * The update service an UpdateApplication names. It has no work of its own here: UpdateClient asks
 * the update server when the user checks.
 */
public class UpdateService {
}
