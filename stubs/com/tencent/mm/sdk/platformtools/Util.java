// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): helpers for the messages sent to WeChat.
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

  /**
   * The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards.
   */
  public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    if (needRecycle) {
      bitmap.recycle();
    }
    return out.toByteArray();
  }
}
