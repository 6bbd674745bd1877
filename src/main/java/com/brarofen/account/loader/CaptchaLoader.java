/*
 * An AsyncTask: doInBackground fetches the picture with a short-timeout client, decodes it and
 * records its key in a static, process-wide field. onPostExecute, on the main thread, puts the
 * bitmap on the view.
 */
package com.brarofen.account.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.brarofen.account.http.HttpClientFactory;
import com.brarofen.account.ui.AccountUtils;
import com.brarofen.nirvana.network.NetworkService;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Loads a captcha picture from the account server into a view. The server names each picture
 * with the seccode_key cookie, which a registration sends back with the code.
 */
public class CaptchaLoader extends AsyncTask<Void, Void, Bitmap> {

  private static final String CAPTCHA_URL = "https://account.example/v4/api/seccode";
  /**
   * Volatile because it is written on the task's worker thread and read on other threads; it
   * starts empty.
   */
  private static volatile String seccodeKey = "";

  private final ImageView imageView;

  public CaptchaLoader(ImageView imageView) {
    this.imageView = imageView;
  }

  /**
   * The key of the last picture loaded, the one on screen.
   */
  public static String getSeccodeKey() {
    return seccodeKey;
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    // 15 seconds to connect and 15 to read; the client is made per load and shut down in finally.
    HttpClient client = HttpClientFactory.createHttpClient(15000, 15000);
    try {
      HttpResponse response = client.execute(new HttpGet(NetworkService.resolveUrl(CAPTCHA_URL)));
      byte[] image = EntityUtils.toByteArray(response.getEntity());
      // The key is read from the same response as the image, so the key and the picture belong
      // together.
      seccodeKey = AccountUtils.extractSeccodeKey(response);
      // decodeByteArray returns null for bytes that are not an image, which onPostExecute treats
      // like a failed load.
      return BitmapFactory.decodeByteArray(image, 0, image.length);
    } catch (IOException e) {
      return null;
    } finally {
      client.getConnectionManager().shutdown();
    }
  }

  @Override
  protected void onPostExecute(Bitmap bitmap) {
    // A failed load keeps the old picture; a tap on it tries again.
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    }
  }
}
