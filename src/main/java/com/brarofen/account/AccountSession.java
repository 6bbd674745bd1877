/*
 * Keeps the signed-in account's state in a private SharedPreferences file called
 * "account_session". Nothing is read or written until init supplies a context. Every setter goes
 * through put, which chooses the typed preference call from the runtime type of the value. The
 * getters return "" or 0 when the store isn't ready or the key is missing. setAuth also saves the
 * name and cookie to AccountStorage, so AccountEnvironment must be initialized before it runs.
 */
package com.brarofen.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarofen.account.core.AccountEnvironment;
import com.brarofen.account.storage.AccountStorage;
import com.brarofen.udid.UDIDUtil;

import java.util.Set;

/**
 * The signed-in account, kept in preferences so it outlives the process: the auth token the
 * account server gave, the profile fields and the social bindings. Read by the app's other parts.
 */
public class AccountSession {

  /**
   * Null until init runs. Until then put drops every write and the getters return their defaults.
   */
  private static SharedPreferences preferences;

  public static void init(Context context) {
    preferences = context.getSharedPreferences("account_session", Context.MODE_PRIVATE);
  }

  public static SharedPreferences getPreferences() {
    return preferences;
  }

  public static boolean isInitialized() {
    return preferences != null;
  }

  /**
   * Stores a value; a null value removes the entry. Nothing is stored before init.
   */
  private static void put(String key, Object value) {
    // Before init a write is silently lost rather than failing.
    if (preferences == null) {
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    // Setting any field to null deletes its key, so a later read gives the default "" or 0.
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Set) {
      // The cast is unchecked, so the set's elements must be Strings for putStringSet to accept
      // them.
      editor.putStringSet(key, (Set<String>) value);
    } else {
      editor.putString(key, String.valueOf(value));
    }
    // apply writes in the background, but the in-memory values change at once, so a read right
    // after a set sees the new value.
    editor.apply();
  }

  private static String getString(String key) {
    // Empty string when the store isn't ready or the key is missing, so callers test with isEmpty
    // rather than for null.
    return preferences == null ? "" : preferences.getString(key, "");
  }

  private static long getLong(String key) {
    return preferences == null ? 0L : preferences.getLong(key, 0L);
  }

  /**
   * Signs the user in (or out, with a null cookie): the account name and the server's auth cookie.
   * The system's accounts get the same (AccountStorage).
   */
  public static void setAuth(String username, String cookie) {
    // Username and token are stored one after the other. Calling with (null, null) removes both
    // keys and passes the nulls on to AccountStorage.
    put("username", username);
    put("auth_token", cookie);
    // Uses the context held by AccountEnvironment, so that class must have been initialized first.
    new AccountStorage(AccountEnvironment.getContext()).save(username, cookie);
  }

  public static String getAuthToken() {
    return getString("auth_token");
  }

  /**
   * This install's id, sent with registrations.
   */
  public static String getClientId() {
    // Computed by UDIDUtil from the application context, not read from the preferences.
    return UDIDUtil.getUDID(AccountEnvironment.getContext());
  }

  /**
   * Marks links the user shares: the signed-in account's uid, empty when nobody is signed in.
   */
  public static String getUtmSource() {
    // Gated on the token, not the uid. With token "abc" and uid "42" this gives "42". With an
    // empty token it gives "", even if an old uid is still stored.
    return getAuthToken().isEmpty() ? "" : getString("uid");
  }

  public static void setUid(String uid) {
    put("uid", uid);
  }

  public static void setAvatar(String avatar) {
    put("avatar", avatar);
  }

  public static void setNickname(String nickname) {
    put("nickname", nickname);
  }

  public static String getNickname() {
    return getString("nickname");
  }

  public static void setUsername(String username) {
    put("username", username);
  }

  public static String getUsername() {
    return getString("username");
  }

  public static void setEmail(String email) {
    put("email", email);
  }

  public static void setTelephone(String telephone) {
    put("telephone", telephone);
  }

  public static void setEmailValidated(boolean validated) {
    // The boolean is boxed to Boolean, so put stores it with putBoolean.
    put("email_validated", validated);
  }

  public static void setTelephoneValidated(boolean validated) {
    put("telephone_validated", validated);
  }

  public static void setRegisterSource(String registerSource) {
    put("register_source", registerSource);
  }

  public static void setComplete(boolean complete) {
    put("complete", complete);
  }

  public static void setNeedUpdatePassword(boolean needUpdatePassword) {
    put("need_update_password", needUpdatePassword);
  }

  public static void setTrusted(boolean trusted) {
    put("trusted", trusted);
  }

  public static void setRoles(Set<String> roles) {
    put("roles", roles);
  }

  /**
   * The account name the login page starts with; empty when the user asked not to be remembered.
   */
  public static void setRememberedAccount(String account) {
    put("remembered_account", account);
  }

  public static String getRememberedAccount() {
    return getString("remembered_account");
  }

  public static void setSinaBindTime(long time) {
    // The long is boxed to Long, so it is stored with putLong and read back by getLong.
    put("sina_bind_time", time);
  }

  public static long getSinaBindTime() {
    return getLong("sina_bind_time");
  }

  public static void setQqBindTime(long time) {
    put("qq_bind_time", time);
  }

  public static long getQqBindTime() {
    return getLong("qq_bind_time");
  }

  public static void setRenrenBindTime(long time) {
    put("renren_bind_time", time);
  }

  public static long getRenrenBindTime() {
    return getLong("renren_bind_time");
  }

  public static void setWechatBindTime(long time) {
    put("wechat_bind_time", time);
  }

  public static void setSinaNick(String nick) {
    put("sina_nick", nick);
  }

  public static void setQqNick(String nick) {
    put("qq_nick", nick);
  }

  public static void setRenrenNick(String nick) {
    put("renren_nick", nick);
  }

  public static void setWechatNick(String nick) {
    put("wechat_nick", nick);
  }
}
