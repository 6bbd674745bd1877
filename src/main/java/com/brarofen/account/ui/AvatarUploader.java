/*
 * Sends the form from the running thread and posts one of three notifiers to the main looper:
 * EmptyResultNotifier when no reply came back, ErrorResultNotifier when the reply is not a
 * success, and ResultNotifier otherwise. Each notifier is handed this uploader, which carries the
 * callback and, after a successful file upload, the decoded bitmap.
 */
package com.brarofen.account.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.brarofen.account.AccountSession;
import com.brarofen.account.dto.AccountError;
import com.brarofen.account.dto.WandouResponse;
import com.brarofen.account.login.LoginManager;
import com.brarofen.nirvana.network.NetworkService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;

/**
 * Uploads the signed-in user's avatar to the account server as a multipart form: a picture file,
 * or form fields that name where the server takes it from. The callback hears the result on the
 * main thread, with the picture uploaded.
 */
public class AvatarUploader implements Runnable {

  private static final String UPLOAD_URL = LoginManager.API + "avatar/upload";

  final ImageCallback callback;
  Bitmap bitmap;
  private final File file;
  private final Map<String, String> form;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public AvatarUploader(File file, Map<String, String> form, ImageCallback callback) {
    this.file = file;
    this.form = form;
    this.callback = callback;
  }

  @Override
  public void run() {
    // The type comes from the file name, so "me.png" gives image/png; an unknown extension or a
    // missing file falls back to image/jpeg.
    String type = file == null ? null : URLConnection.guessContentTypeFromName(file.getName());
    // The session token is read at upload time, not when the uploader was built.
    String reply = MultipartUploader.uploadFile(NetworkService.resolveUrl(UPLOAD_URL), form,
        Collections.singletonMap("Cookie", "wdj_auth=" + AccountSession.getAuthToken()), file,
        type == null ? "image/jpeg" : type);
    if (reply == null) {
      handler.post(new EmptyResultNotifier(this));
      return;
    }
    WandouResponse response;
    // A reply that is not valid JSON is treated the same as an error reply.
    try {
      response = new Gson().fromJson(reply, WandouResponse.class);
    } catch (JsonSyntaxException e) {
      response = null;
    }
    if (response == null || response.getError() != AccountError.SUCCESS.getError()) {
      handler.post(new ErrorResultNotifier(this));
      return;
    }
    // Decoded only after the server accepted the upload and before the post, so the notifier finds
    // bitmap set; with only form fields it stays null.
    if (file != null) {
      bitmap = BitmapFactory.decodeFile(file.getPath());
    }
    handler.post(new ResultNotifier(this));
  }
}
