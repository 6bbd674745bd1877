/*
 * Carries the options that open the account screens and moves them between components as a
 * Parcelable. Callers build one with a source, change the defaults through the setters, and put it
 * in an intent or bundle. Android rebuilds it through CREATOR, which reads the fields back in the
 * order writeToParcel wrote them. Both methods must keep that order, or every field after a
 * mismatch is read into the wrong slot.
 */
package com.brarofen.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the account screens are opened with: where the user came from, the first page, and the
 * account to fill in. Travels as the extra "account.intent.extra.ACCOUNT_PARAMS".
 */
public class AccountParams implements Parcelable {

  /**
   * Who hosts the module; SDK is the module inside this app.
   */
  public enum Type {
    SDK
  }

  /**
   * The first page the account screens show; the login page unless another is set.
   */
  public enum Page {
    LOGIN, EMAIL_REGISTER,
    /**
     * Complete the signed-in user's profile: nickname and avatar.
     */
    PROFILE
  }

  /**
   * Fixed at construction and never changed by a setter.
   */
  private final String source;
  /**
   * Starts at LOGIN, so a caller who never calls setPage opens the login page.
   */
  private Page page = Page.LOGIN;
  private String email;
  private String account;
  /**
   * Defaults to true, so the register offer appears unless it is turned off.
   */
  private boolean showRegister = true;
  /**
   * Defaults to true, so the screens close after sign-in unless this is cleared.
   */
  private boolean autoFinish = true;

  public AccountParams(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }

  public Page getPage() {
    return page;
  }

  public void setPage(Page page) {
    this.page = page;
  }

  /**
   * The e-mail the register page starts with.
   */
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * The account name the login page starts with.
   */
  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  /**
   * Whether the login page offers to register an account it doesn't know.
   */
  public boolean isShowRegister() {
    return showRegister;
  }

  public void setShowRegister(boolean showRegister) {
    this.showRegister = showRegister;
  }

  /**
   * Whether the screens close once the user is signed in.
   */
  public boolean isAutoFinish() {
    return autoFinish;
  }

  public void setAutoFinish(boolean autoFinish) {
    this.autoFinish = autoFinish;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order of these writes is the contract that createFromParcel reads back. A field added
    // here must be read at the same position there.
    out.writeString(source);
    // The page is written as its constant name, so page must be non-null when this runs.
    out.writeString(page.name());
    out.writeString(email);
    out.writeString(account);
    // Booleans travel as ints: 1 for true and 0 for false.
    out.writeInt(showRegister ? 1 : 0);
    out.writeInt(autoFinish ? 1 : 0);
  }

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel.
   */
  public static final Creator<AccountParams> CREATOR = new ParamsCreator();

  private static class ParamsCreator implements Creator<AccountParams> {
    @Override
    public AccountParams createFromParcel(Parcel in) {
      AccountParams params = new AccountParams(in.readString());
      // valueOf turns the name written by writeToParcel back into the constant, so renaming a Page
      // constant changes what can be read.
      params.page = Page.valueOf(in.readString());
      params.email = in.readString();
      params.account = in.readString();
      // Only 1 counts as true; any other int reads as false.
      params.showRegister = in.readInt() == 1;
      params.autoFinish = in.readInt() == 1;
      return params;
    }

    @Override
    public AccountParams[] newArray(int size) {
      return new AccountParams[size];
    }
  }
}
