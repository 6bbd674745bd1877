/*
 * Declares a public class that has no fields or methods.
 */
package com.brarofen.launcher_lite.local_app;

public class LocalAppHolder {

}
