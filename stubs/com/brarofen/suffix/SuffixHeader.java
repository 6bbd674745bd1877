// Stand-in for the maker's APK suffix library (com.brarofen.suffix): a suffix block's header.
package com.brarofen.suffix;

/**
 * Magic (3 chars), version (2 digits), format char and body length (6 hex digits), as in
 * "Wdj01B00012c". Written after the body, followed by its 4-digit checksum.
 */
public class SuffixHeader {

  private final String text;
  private final String magic;
  private final char format;
  final int bodyLength;

  SuffixHeader(String text, String magic, char format, int bodyLength) {
    this.text = text;
    this.magic = magic;
    this.format = format;
    this.bodyLength = bodyLength;
  }

  public String getMagic() {
    return magic;
  }

  /**
   * 'J' for JSON, 'B' for URL-safe Base64 of JSON.
   */
  public char getFormat() {
    return format;
  }

  @Override
  public String toString() {
    return text;
  }
}
