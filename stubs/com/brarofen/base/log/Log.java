// Stand-in for the maker's base library (com.brarofen.base): tagged logging with format arguments.
package com.brarofen.base.log;

/**
 * Hands on to android.util.Log; a message with arguments is a String.format pattern.
 */
public class Log {

  public static void d(String tag, String format, Object... args) {
    android.util.Log.d(tag, format(format, args));
  }

  public static void w(String tag, String format, Object... args) {
    android.util.Log.w(tag, format(format, args));
  }

  public static void e(String tag, String format, Object... args) {
    android.util.Log.e(tag, format(format, args));
  }

  public static void printStackTrace(Throwable throwable) {
    android.util.Log.w("Log", android.util.Log.getStackTraceString(throwable));
  }

  private static String format(String format, Object... args) {
    // Without arguments the message is logged as given, so a '%' in it is harmless.
    return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
  }
}
