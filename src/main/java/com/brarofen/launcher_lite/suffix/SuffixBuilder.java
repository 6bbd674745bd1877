/*
 * Turns a launcher model into a suffix string. The model is copied into a SuffixContentModel of
 * type APP or MIXUP and serialized to JSON with Gson. The JSON is then URL-safe Base64 encoded,
 * given a "Wdj" version-1 'B' checksum trailer, and prefixed with its length.
 */
package com.brarofen.launcher_lite.suffix;

import com.brarofen.launcher_lite.model.LLModel;

public class SuffixBuilder {

  public static String buildAppSuffix(LLModel model) {
    SuffixContentModel contentModel = new SuffixContentModel();
    contentModel.type = SuffixContentModel.Type.APP;
    contentModel.packageName = model.getPackageName();
    contentModel.title = model.getTitle();
    contentModel.icon = model.getPrimary().getUrl();

    return encodeModel(contentModel);
  }

  public static String buildMixupSuffix(LLModel model) {
    SuffixContentModel contentModel = new SuffixContentModel();
    contentModel.type = SuffixContentModel.Type.MIXUP;
    contentModel.groupId = (int) model.getId();
    contentModel.title = model.getTitle();
    contentModel.icon = model.getPrimary().getUrl();

    return encodeModel(contentModel);
  }

  private static String encodeModel(SuffixContentModel model) {
    String jsonStr = toJsonSuffix(model);
    String jsonLength = encodeLength(jsonStr);
    return jsonLength + jsonStr;
  }

  // length as two URL-escaped bytes, low byte first.
  private static String encodeLength(String jsonStr) {
    int jsonLength = jsonStr.length();
    if (jsonLength > 65536) {
      String msg = "suffix is too long" + jsonLength + ", ";
      throw new RuntimeException(msg);
    }

    // For example, a 300-character string gives 300 & 0xff = 0x2C and 300 >> 8 = 1, producing
    // "%2C%01".
    return String.format("%%%02X%%%02X", jsonLength & 0xff, (jsonLength >> 8) & 0xff);
  }

  private static String toJsonSuffix(Object obj) {
    com.google.gson.Gson gson = new com.google.gson.Gson();
    String result = gson.toJson(obj);

    // The magic and format here must match what SuffixResolver looks for: it selects the "Wdj"
    // block and Base64-decodes content flagged 'B'.
    return SuffixEncoder.appendChecksum(SuffixEncoder.toUrlSafeBase64(result), "Wdj", 1, 'B');
  }

}
