// Stand-in for a pinyin helper library (com.pinyin): hands on to pinyin4j.
package com.pinyin;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

  /**
   * The pinyin of a Chinese character in lower case without tone, its first reading when it has
   * several; any other character comes back as itself.
   */
  public static String toPinyin(Context context, char c) {
    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    try {
      String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
      return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
    } catch (BadHanyuPinyinOutputFormatCombination e) {
      return String.valueOf(c);
    }
  }
}
