/*
 * Filled by Gson from an entry in a member's socials. AccountSession keeps the bind time and nick
 * for each platform.
 */
package com.brarofen.account.dto;

import java.util.Date;

/**
 * A sign-in platform bound to an account, with the time of binding and the nickname there.
 */
public class SocialBean {

  private Platform platform;
  private Date bindTime;
  private String nick;

  public Platform getPlatform() {
    return platform;
  }

  public Date getBindTime() {
    return bindTime;
  }

  public String getNick() {
    return nick;
  }
}
