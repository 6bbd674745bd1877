/*
 * A data holder that Gson fills from the server's member JSON and that has only getters. Fields
 * missing from the JSON keep Java defaults: 0 for uid, false for the flags, and null for the
 * strings, registerSource, roles and socials. Callers must therefore check for null before using
 * them. AccountApi passes instances to AccountUtils.saveLoginAccount and to the listeners after a
 * sign-in or profile call.
 */
package com.brarofen.account.dto;

import java.util.Set;

/**
 * An account as the account server describes it (read from its JSON replies by Gson).
 */
public class AccountBean {

  /**
   * How the account was made: by e-mail, by phone, or through a sign-in platform.
   */
  public enum RegisterSource {
    /**
     * Gson matches these names to the JSON text; a value with no matching constant leaves
     * registerSource null.
     */
    EMAIL, TELEPHONE, SINA, QQ, RENREN, WECHAT
  }

  /**
   * Kept as a long here. AccountSession stores the uid as a string.
   */
  private long uid;
  private String avatar;
  private String nick;
  private String username;
  private String email;
  private String telephone;
  private boolean emailValidated;
  private boolean telephoneValidated;
  private RegisterSource registerSource;
  private boolean complete;
  private boolean needUpdatePassword;
  private boolean trusted;
  private Set<String> roles;
  private Set<SocialBean> socials;

  public long getUid() {
    return uid;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getNick() {
    return nick;
  }

  public String getUsername() {
    return username;
  }

  public String getEmail() {
    return email;
  }

  public String getTelephone() {
    return telephone;
  }

  public boolean isEmailValidated() {
    return emailValidated;
  }

  public boolean isTelephoneValidated() {
    return telephoneValidated;
  }

  public RegisterSource getRegisterSource() {
    return registerSource;
  }

  public boolean isComplete() {
    return complete;
  }

  public boolean isNeedUpdatePassword() {
    return needUpdatePassword;
  }

  public boolean isTrusted() {
    return trusted;
  }

  public Set<String> getRoles() {
    return roles;
  }

  public Set<SocialBean> getSocials() {
    return socials;
  }
}
