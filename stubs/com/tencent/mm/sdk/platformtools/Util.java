// Stand-in for Tencent's WeChat SDK (com.tencent.mm.sdk): its bitmap helper.
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

  /**
   * The bitmap as PNG file bytes; needRecycle frees the bitmap afterwards.
   */
  public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    if (needRecycle) {
      bmp.recycle();
    }
    return out.toByteArray();
  }
}
