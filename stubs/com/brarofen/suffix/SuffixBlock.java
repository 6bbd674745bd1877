// Stand-in for the maker's APK suffix library (com.brarofen.suffix): one block read from the APK.
package com.brarofen.suffix;

/**
 * A block's header and its body as text.
 */
public class SuffixBlock {

  private final SuffixHeader header;
  private final String content;

  SuffixBlock(SuffixHeader header, String content) {
    this.header = header;
    this.content = content;
  }

  public SuffixHeader getHeader() {
    return header;
  }

  public String getContent() {
    return content;
  }
}
