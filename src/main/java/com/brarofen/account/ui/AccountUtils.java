/*
 * Static helpers for the account screens. They read the device's phone number, SIM state and first
 * email-like account, check phone, email and password input, copy a server AccountBean into
 * AccountSession, pull values out of Set-Cookie headers, test whether an installed package meets a
 * minimum version, and handle small file and path tasks. isPhoneValid and isEmailValid wrap the
 * validate methods, so each check uses one regex, and getPhoneNumber relies on isPhoneValid.
 * saveLoginAccount stores a login by writing the profile through saveAccountInfo, which saves the
 * social bindings first, and then the auth cookie.
 */
package com.brarofen.account.ui;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import com.brarofen.account.AccountErrorType;
import com.brarofen.account.AccountSession;
import com.brarofen.account.dto.AccountBean;
import com.brarofen.account.dto.Platform;
import com.brarofen.account.dto.SocialBean;
import com.brarofen.base.utils.Phoenix2Util;

import java.io.File;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class AccountUtils {

  /**
   * 取得手机号码.
   *
   * @param context 上下文
   * @return 手机号码
   */
  public static String getPhoneNumber(Context context) {
    // A null context gives null. An empty line number is returned as it came, and a number that
    // fails the phone check becomes "".
    if (context == null) {
      return null;
    }

    TelephonyManager phoneMgr = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
    String number = phoneMgr.getLine1Number();

    if (TextUtils.isEmpty(number)) {
      return number;
    }
    number = PhoneNumberNormalizer.normalize(number.trim());

    // 国内区号为86.
    if (number.length() > 11) {
      // Keeps only the last 11 characters. A normalized 13-character value such as 8613812345678
      // becomes substring(2, 13), which is 13812345678, and that must still pass the
      // 1-plus-ten-digits check.
      number = number.substring(number.length() - 11, number.length());
    }
    if (!isPhoneValid(number)) {
      number = "";
    }

    return number;
  }

  @TargetApi(Build.VERSION_CODES.FROYO)
  public static String getAccountEmail(Context context) {
    // Returns the name of the first device account, in getAccounts order, that matches the
    // platform email pattern, or null if none does.
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    String accountEmail = null;
    android.accounts.Account[] accounts = android.accounts.AccountManager
        .get(context).getAccounts();
    for (android.accounts.Account account : accounts) {
      if (emailPattern.matcher(account.name).matches()) {
        accountEmail = account.name;
        break;
      }
    }
    return accountEmail;
  }

  /**
   * Does nothing without preferences or a bean. The avatar is overwritten only when the bean has
   * one, but every other field replaces the stored value even when it is null.
   */
  private static void saveAccountInfo(AccountBean bean) {
    if (AccountSession.getPreferences() == null || bean == null) {
      return;
    }
    if (bean.getSocials() != null) {
      saveSocialBindings(bean.getSocials());
    }

    AccountSession.setUid(String.valueOf(bean.getUid()));
    if (bean.getAvatar() != null) {
      AccountSession.setAvatar(bean.getAvatar());
    }
    AccountSession.setNickname(bean.getNick());
    AccountSession.setUsername(bean.getUsername());
    AccountSession.setEmail(bean.getEmail());
    AccountSession.setTelephone(bean.getTelephone());
    AccountSession.setEmailValidated(bean.isEmailValidated());
    AccountSession.setTelephoneValidated(bean.isTelephoneValidated());
    AccountSession.setRegisterSource(bean.getRegisterSource().name());
    AccountSession.setComplete(bean.isComplete());
    AccountSession.setNeedUpdatePassword(bean.isNeedUpdatePassword());
    AccountSession.setTrusted(bean.isTrusted());
    AccountSession.setRoles(bean.getRoles());
  }

  public static void saveLoginAccount(AccountBean accountBean, String authCookie) {
    // Nothing is stored until AccountSession is initialized. The auth value is saved, keyed by the
    // bean's username, only when the bean is present and the cookie is non-empty.
    if (AccountSession.isInitialized()) {
      saveAccountInfo(accountBean);

      if (accountBean != null && !TextUtils.isEmpty(authCookie)) {
        AccountSession.setAuth(accountBean.getUsername(), authCookie);
      }
    }
  }

  public static void saveSocialBindings(Set<SocialBean> socialBean) {
    // clear old items.
    AccountSession.setSinaBindTime(0L);
    AccountSession.setQqBindTime(0L);
    AccountSession.setRenrenBindTime(0L);

    // Each binding overwrites the bind time, in epoch milliseconds from its Date, and the nick for
    // its platform. A platform listed twice keeps its last entry, and unknown platforms are
    // skipped.
    for (SocialBean socialItem : socialBean) {
      if (socialItem.getPlatform().equals(Platform.SINA)) {
        AccountSession.setSinaBindTime(socialItem.getBindTime().getTime());
        AccountSession.setSinaNick(socialItem.getNick());
      } else if (socialItem.getPlatform().equals(Platform.QQ)) {
        AccountSession.setQqBindTime(socialItem.getBindTime().getTime());
        AccountSession.setQqNick(socialItem.getNick());
      } else if (socialItem.getPlatform().equals(Platform.RENREN)) {
        AccountSession.setRenrenBindTime(socialItem.getBindTime().getTime());
        AccountSession.setRenrenNick(socialItem.getNick());
      } else if (socialItem.getPlatform().equals(Platform.WECHAT)) {
        AccountSession.setWechatBindTime(socialItem.getBindTime().getTime());
        AccountSession.setWechatNick(socialItem.getNick());
      }
    }
  }

  public static String extractAuthCookie(HttpResponse response) {
    // Get auth cookie.
    Header[] cookies = response.getHeaders("Set-Cookie");
    if (cookies != null) {
      for (Header header : cookies) {
        // Only a header starting with the cookie name is parsed, and the value must be followed by
        // ';'. For "…=xyz; Path=/" group 1 is "xyz". If no header matches, the result is "".
        if (header.getValue().startsWith("wdj_auth")) {
          Pattern p = Pattern.compile("wdj_auth=([^;]*?);");
          Matcher m = p.matcher(header.getValue());
          if (m.find()) {
            return m.group(1);
          }
        }
      }
    }

    return "";
  }

  public static String extractSeccodeKey(HttpResponse response) {
    Header[] cookies = response.getHeaders("Set-Cookie");
    if (cookies != null) {
      for (Header header : cookies) {
        String cookieTemp = header.getValue();
        if (cookieTemp.startsWith("seccode_key")) {
          // Skips the name plus one character, the '='. So "seccode_key=abc; Path=/" returns "abc;
          // Path=/", which keeps any attributes after the value.
          return cookieTemp.substring("seccode_key".length() + 1, cookieTemp.length());
        }
      }
    }
    return "";
  }

  /**
   * 判断username是否合法
   */
  public static boolean isValidAccount(String username) {
    // Accepts either a mobile number, meaning 1 plus ten digits with an optional 86 or +86 prefix
    // (both 13812345678 and +8613812345678 match), or an email. String.matches needs the whole
    // string to match.
    return !TextUtils.isEmpty(username) &&
        (username.matches("(\\+?86)?1[0-9]{10}")
            || username
            .matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"));
  }

  public static AccountErrorType validateEmail(String email) {
    // Emptiness is checked first, so null yields EMAIL_EMPTY instead of reaching the regex.
    if (TextUtils.isEmpty(email)) {
      return AccountErrorType.EMAIL_EMPTY;
    } else if (!email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
      return AccountErrorType.EMAIL_INVALID;
    }
    return AccountErrorType.OK;
  }

  public static AccountErrorType validatePhone(String phone) {
    if (TextUtils.isEmpty(phone)) {
      return AccountErrorType.TEL_EMPTY;
    } else if (!phone.matches("(\\+?86)?1[0-9]{10}")) {
      return AccountErrorType.TEL_INVALID;
    }
    return AccountErrorType.OK;
  }

  public static boolean isEmailValid(String email) {
    return validateEmail(email) == AccountErrorType.OK;
  }

  public static boolean isPhoneValid(String phone) {
    return validatePhone(phone) == AccountErrorType.OK;
  }

  /**
   * Check if there is a SIM card in device.
   *
   * @param context Context of caller.
   * @return True if there is a SIM card, otherwise false.
   */
  public static boolean hasSimCard(Context context) {
    if (context == null) {
      return false;
    }
    TelephonyManager telMgr = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
    // Any state other than absent or unknown counts as a card, so a SIM that needs a PIN still
    // returns true.
    return telMgr.getSimState() != TelephonyManager.SIM_STATE_ABSENT &&
        telMgr.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
  }

  /**
   * Check is password valid.
   *
   * @param pwd Password string.
   * @return OK if it is valid, otherwise the type of the error.
   */
  public static AccountErrorType validatePassword(String pwd) {
    // The first failing check wins, in this order: empty, under 8, over 50, all digits. "abc"
    // gives PASSWORD_TOO_SHORT and "12345678" gives PASSWORD_INVALID. Lengths 8 to 50 with at
    // least one non-digit pass.
    if (TextUtils.isEmpty(pwd)) {
      return AccountErrorType.PASSWORD_EMPTY;
    } else if (pwd.length() < 8) {
      return AccountErrorType.PASSWORD_TOO_SHORT;
    } else if (pwd.length() > 50) {
      return AccountErrorType.PASSWORD_TOO_LONG;
    } else if (isAllDigits(pwd)) {
      return AccountErrorType.PASSWORD_INVALID;
    }
    return AccountErrorType.OK;
  }

  public static boolean isAllDigits(final String string) {
    // The pattern also matches the empty string, so "" counts as all digits. validatePassword
    // rejects empty input before calling this.
    Pattern pattern = Pattern.compile("[0-9]*");
    return pattern.matcher(string).matches();
  }

  public static boolean isPhoenixSupported(Context context) {
    boolean result = false;
    try {
      // Returns false when the resolved package is not installed, or when its versionName,
      // compared part by part as numbers, is below "3.40.0".
      String phoenix2PackageName = Phoenix2Util.resolvePhoenix2PackageName(context);
      PackageInfo info = context.getPackageManager().getPackageInfo(phoenix2PackageName, 0);
      // The test is ">= 0", so "3.40.0" itself passes, and so does "3.40", because its missing
      // third part counts as 0.
      if (info != null && compareVersions(info.versionName, "3.40.0") >= 0) {
        result = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      result = false;
    }

    return result;
  }

  /**
   * Compares dotted versions part by part as numbers, so "10.0" is above "3.40.0" and "3.5.0"
   * below it. A part counts by its leading digits; a missing part is 0.
   */
  private static int compareVersions(String version, String other) {
    String[] parts = version.split("\\.");
    String[] otherParts = other.split("\\.");
    // Loops to the longer length, so the shorter version is padded with zeros. "3.40" against
    // "3.40.0" compares 3/3, 40/40, then 0/0 and returns 0.
    for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
      int order = Long.valueOf(versionPart(parts, i)).compareTo(versionPart(otherParts, i));
      if (order != 0) {
        return order;
      }
    }
    return 0;
  }

  private static long versionPart(String[] parts, int index) {
    // An index past the end, or a part with no leading digits, counts as 0, and "5beta" counts as
    // 5.
    Matcher matcher = Pattern.compile("^\\d+").matcher(index < parts.length ? parts[index] : "");
    return matcher.find() ? Long.parseLong(matcher.group()) : 0;
  }

  public static String getFilePathFromUri(Uri uri, ContentResolver contentResolver) {
    String path = "";
    String[] proj = {MediaStore.Images.Media.DATA};
    // Reads the DATA column of the first row. A null cursor leaves the result "". The finally
    // block closes the cursor even if reading throws.
    Cursor cursor = contentResolver.query(uri, proj, null, null, null);
    if (cursor != null) {
      try {
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(proj[0]);
        path = cursor.getString(columnIndex);
      } finally {
        cursor.close();
      }
    }
    return path;
  }

  public static boolean isMaskedPhone(String origin) {
    // True only for exactly 11 trimmed characters with positions 3 to 6 all '*' and the rest
    // digits, as in "138****5678". The loop stops at the first mismatch.
    String mobile = origin.trim();
    if (mobile.length() == 11) {
      boolean isRealNum = true;
      for (int i = 0; i < mobile.length(); ++i) {
        if (3 <= i && i <= 6) {
          isRealNum = mobile.charAt(i) == '*';
        } else {
          isRealNum = Character.isDigit(mobile.charAt(i));
        }
        if (!isRealNum) {
          break;
        }
      }
      return isRealNum;
    } else {
      return false;
    }

  }

  public static String getAppDir(String sdDir) {
    // Returns the path, ending in '/', of a fixed folder under sdDir when it exists or can be
    // created. Returns null for empty input or when mkdirs fails.
    if (TextUtils.isEmpty(sdDir)) {
      return null;
    }
    String dir = sdDir + "/wandoujia/";
    File file = new File(dir);
    if (file.exists() || file.mkdirs()) {
      return dir;
    } else {
      return null;
    }

  }
}
