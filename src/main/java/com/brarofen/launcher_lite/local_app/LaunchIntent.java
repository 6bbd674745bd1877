/*
 * Groups two sets of named actions, each constant holding a fixed string code. Both enums override
 * toString to return that code instead of the constant's name.
 */
package com.brarofen.launcher_lite.local_app;

public class LaunchIntent {

  public enum WeixinAction {
    TIME_LINE("moments"),
    MY_POST("posts"),
    SCAN("scan"),
    FAVORITES("favorites"),
    GAME("games"),
    OFFICIAL_ACCOUNT("officialaccounts");

    String value;

    private WeixinAction(String action) {
      value = action;
    }

    /**
     * For example, TIME_LINE prints as "moments" in string concatenation, not as "TIME_LINE".
     */
    @Override
    public String toString() {
      return value;
    }
  };

  public enum AlipayAction {
    REPAYMENT("09999999"),
    PHONE_CHARGE("10000003"),
    AIR_TICKET("20000135"),
    MOVIE_TICKET("20000131"),
    TAXI("20000130"),
    GAME_CHARGE("20000153");

    String value;

    private AlipayAction(String action) {
      value = action;
    }

    @Override
    public String toString() {
      return value;
    }
  };

}
