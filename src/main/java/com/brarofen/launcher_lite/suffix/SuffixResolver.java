/*
 * Reads suffix blocks through SuffixReader, picks the first block whose magic is "Wdj", and turns
 * its JSON content into a home-screen shortcut. Content flagged 'J' is used as-is, while content
 * flagged 'B' is first decoded from URL-safe Base64. Gson parses the JSON into a
 * SuffixContentModel, which is dispatched by type. The icon loads on the fixed-thread scheduler,
 * and AppIconCallback or MixupIconCallback adds the shortcut on the main thread, so a true result
 * means the load was started, not that the shortcut exists.
 */
package com.brarofen.launcher_lite.suffix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.log.Log;
import com.brarofen.base.utils.Base64;
import com.google.gson.JsonSyntaxException;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.navigation.BitmapLoader;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.suffix.SuffixBlock;
import com.brarofen.suffix.SuffixHeader;
import com.brarofen.suffix.SuffixReader;

import java.util.Iterator;
import java.util.List;

public class SuffixResolver {

  private static final String TAG = SuffixResolver.class.getSimpleName();

  private SuffixResolver() {}

  public static boolean resolveSuffix(Context context) {
    Log.d(TAG, "resolveSuffix");
    List<SuffixBlock> components = SuffixReader.readSuffixes(context);
    // A null or empty list from the reader means there is no suffix, reported as false.
    if (components == null || components.isEmpty()) {
      return false;
    }

    SuffixBlock wdjComponent = null;
    Iterator<SuffixBlock> iterator = components.iterator();
    while (iterator.hasNext()) {
      SuffixBlock component = iterator.next();
      // Only the first matching block is used; any later "Wdj" blocks are ignored.
      if ("Wdj".equals(component.getHeader().getMagic())) {
        wdjComponent = component;
        break;
      }
    }

    if (wdjComponent == null) {
      return false;
    }

    SuffixHeader headerModel = wdjComponent.getHeader();
    Log.d(TAG, "headerModel:" + headerModel);
    if (headerModel == null) {
      return false;
    }

    // 'J' content is plain JSON and goes straight to parsing.
    if ('J' == headerModel.getFormat()) {
      return handleJsonContent(wdjComponent.getContent());
    }

    if ('B' == headerModel.getFormat()) {
      return handleJsonContent(decodeUrlSafeBase64(wdjComponent.getContent()));
    }

    // other content type currently not supported.
    return false;
  }

  private static String decodeUrlSafeBase64(String str) {
    String standardBase64 = str.replace("_", "/").replace("-", "+");
    // Padding is restored from the length: 10 characters give pad 2 and "==", 11 give "=", and a
    // multiple of four gives pad 4, which adds nothing.
    int pad = 4 - standardBase64.length() % 4;
    if (pad == 1) {
      standardBase64 = standardBase64 + "=";
    } else if (pad == 2) {
      standardBase64 = standardBase64 + "==";
    }

    byte[] decoded = Base64.decode(standardBase64.getBytes(), android.util.Base64.DEFAULT);
    return new String(decoded);
  }

  private static boolean handleJsonContent(String jsonContent) {
    Log.d(TAG, "jsonContent:" + jsonContent);
    if (TextUtils.isEmpty(jsonContent)) {
      return false;
    }

    com.google.gson.Gson gson = new com.google.gson.Gson();
    SuffixContentModel model = null;
    try {
      // Malformed JSON is logged and reported as false rather than thrown.
      model = gson.fromJson(jsonContent, SuffixContentModel.class);
    } catch (JsonSyntaxException e) {
      Log.printStackTrace(e);
      return false;
    }

    Log.d(TAG, "SuffixContentModel: " + model);
    return handleModel(model);
  }

  private static boolean handleModel(SuffixContentModel model) {
    if (model == null || model.type == null) {
      return false;
    }

    Context context = GlobalConfig.getAppContext();

    switch (model.type) {
      case APP:
        // App shortcuts need a package name, title and icon URL; the mixup branch checks none of
        // these, and a missing groupId parses as 0.
        if (TextUtils.isEmpty(model.packageName) || TextUtils.isEmpty(model.title)
            || TextUtils.isEmpty(model.icon)) {
          return false;
        }

        Intent intent = NirvanaActions.parseIntent(
            NirvanaActions.dispatchApp(model.packageName, model.title).build());
        if (intent != null) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          BitmapLoader
              .loadBadgedBitmap(context, model.icon)
              .subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler())
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new AppIconCallback(context, intent, model));
          return true;
        }
        // A null intent falls through to the final false.
        break;
      case MIXUP:
        Intent mixupIntent = NirvanaActions.parseIntent(NirvanaActions.dispatchGroup(model.groupId).build());
        if (mixupIntent != null) {
          mixupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          BitmapLoader
              .loadBadgedBitmap(context, model.icon)
              .subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler())
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new MixupIconCallback(context, mixupIntent, model));
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }

  static void showToast(String msg) {
    // The message is posted to the main handler, so the toast appears on the main looper whatever
    // thread calls this.
    LauncherLiteApp.getInstance().getMainHandler().post(new ToastRunnable(msg));
  }
}
