// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): a Weibo post's picture, kept as PNG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {

  public byte[] imageData;

  public void setImageObject(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    imageData = out.toByteArray();
  }
}
