// Stand-in for the maker's device id library (com.brarofen.udid): this device's id.
package com.brarofen.udid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on first use and kept in the app's preferences, so it stays the same for this
 * install.
 */
public class UDIDUtil {

  public static synchronized String getUDID(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("udid", Context.MODE_PRIVATE);
    String udid = preferences.getString("udid", null);
    if (udid == null) {
      udid = UUID.randomUUID().toString().replace("-", "");
      preferences.edit().putString("udid", udid).commit();
    }
    return udid;
  }
}
