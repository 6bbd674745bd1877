/*
 * Declares a final constants class that has no members.
 */
package com.brarofen.launcher_lite;

public final class LauncherLiteConstants {
}
