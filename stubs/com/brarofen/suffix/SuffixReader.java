// Stand-in for the maker's APK suffix library (com.brarofen.suffix): reads the APK's suffix blocks.
package com.brarofen.suffix;

import android.content.Context;

import com.brarofen.base.log.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Reads the blocks appended to this app's own APK file. A block is laid out as
 * <pre>
 *   length (2 bytes, little-endian) | body | header (12 chars) | checksum (4 digits)
 * </pre>
 * where length counts body, header and checksum, the header is magic, 2-digit version, format
 * char and the body's byte length in 6 hex digits, and the checksum is the CRC32 of the header
 * bytes modulo 10000. That makes each block readable from its end: blocks appended one after
 * another are read from the end of the file backwards, until what precedes is not a block (as
 * the zip directory before the first one is not).
 */
public class SuffixReader {

  private static final String TAG = "SuffixReader";
  private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
  private static final Charset UTF_8 = Charset.forName("UTF-8");
  private static final int HEADER_LENGTH = 12;
  private static final int TRAILER_LENGTH = HEADER_LENGTH + 4;
  private static final Pattern TRAILER =
      Pattern.compile("(.{3})\\d{2}(.)([0-9a-fA-F]{6})(\\d{4})", Pattern.DOTALL);

  /**
   * The blocks found, the last one in the file first; empty when there are none or the APK can't
   * be read.
   */
  public static List<SuffixBlock> readSuffixes(Context context) {
    List<SuffixBlock> blocks = new ArrayList<SuffixBlock>();
    String apkPath = context.getApplicationInfo().sourceDir;
    RandomAccessFile apk = null;
    try {
      apk = new RandomAccessFile(apkPath, "r");
      long end = apk.length();
      SuffixBlock block;
      while ((block = readBlock(apk, end)) != null) {
        blocks.add(block);
        end -= 2 + block.getHeader().bodyLength + TRAILER_LENGTH;
      }
    } catch (IOException e) {
      Log.w(TAG, "can't read %s: %s", apkPath, e);
    } finally {
      if (apk != null) {
        try {
          apk.close();
        } catch (IOException e) {
          Log.printStackTrace(e);
        }
      }
    }
    return blocks;
  }

  /**
   * The block that ends at end, or null when the bytes there are not one.
   */
  private static SuffixBlock readBlock(RandomAccessFile apk, long end) throws IOException {
    if (end < 2 + TRAILER_LENGTH) {
      return null;
    }
    byte[] trailer = read(apk, end - TRAILER_LENGTH, TRAILER_LENGTH);
    // Latin-1 maps each byte to one char, so the match sees the bytes exactly as written.
    Matcher matcher = TRAILER.matcher(new String(trailer, LATIN_1));
    if (!matcher.matches()) {
      return null;
    }
    CRC32 crc32 = new CRC32();
    crc32.update(trailer, 0, HEADER_LENGTH);
    if (crc32.getValue() % 10000 != Integer.parseInt(matcher.group(4))) {
      return null;
    }
    int bodyLength = Integer.parseInt(matcher.group(3), 16);
    long lengthAt = end - TRAILER_LENGTH - bodyLength - 2;
    if (lengthAt < 0) {
      return null;
    }
    byte[] body = read(apk, lengthAt, 2 + bodyLength);
    int blockLength = (body[0] & 0xff) | (body[1] & 0xff) << 8;
    if (blockLength != bodyLength + TRAILER_LENGTH) {
      return null;
    }
    SuffixHeader header = new SuffixHeader(new String(trailer, 0, HEADER_LENGTH, LATIN_1),
        matcher.group(1), matcher.group(2).charAt(0), bodyLength);
    return new SuffixBlock(header, new String(body, 2, bodyLength, UTF_8));
  }

  private static byte[] read(RandomAccessFile apk, long at, int length) throws IOException {
    byte[] bytes = new byte[length];
    apk.seek(at);
    apk.readFully(bytes);
    return bytes;
  }
}
