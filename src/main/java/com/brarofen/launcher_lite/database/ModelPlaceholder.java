/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brarofen.launcher_lite.database;

class ModelPlaceholder {

}
