/*
 * Helpers that encode a suffix body as unpadded URL-safe Base64 and append a header followed by a
 * four-digit checksum.
 */
package com.brarofen.launcher_lite.suffix;

import com.brarofen.base.utils.Base64;

import java.util.zip.CRC32;

public class SuffixEncoder {

  public static String appendChecksum(String body, String magic, int version, char format) {
    int len = body.getBytes().length;
    // For a 1000-byte body with version 1 and format 'B', the header is the magic followed by
    // "01B0003e8".
    String header = String.format(magic + "%02d%c%06x", version, format, len);

    // The CRC covers only the header, not the body.
    CRC32 crc32 = new CRC32();
    crc32.update(header.getBytes());
    // keep the last four decimal digits.
    long checksum = crc32.getValue() % (long) Math.pow(10, 4);

    return body + header + String.format("%04d", checksum);
  }

  /**
   * Base64 without line wrapping, using the URL-safe alphabet and without padding.
   */
  public static String toUrlSafeBase64(String str) {
    String base64SafeStr = Base64.encodeToString(str.getBytes(), android.util.Base64.NO_WRAP)
        .replace("+", "-")
        .replace("/", "_")
        .replace("=", "");

    return base64SafeStr;
  }
}
