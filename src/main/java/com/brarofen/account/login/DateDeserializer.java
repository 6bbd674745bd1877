package com.brarofen.account.login;

import java.lang.reflect.Type;
import java.util.Date;

class DateDeserializer implements com.brarofen.gson.p {

  final LoginManager loginManager;

  DateDeserializer(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  @Override
  public Object b(com.brarofen.gson.q json, Type typeOfT, com.brarofen.gson.o context) {
    return this.deserializeDate(json, typeOfT, context);
  }

  public Date deserializeDate(com.brarofen.gson.q json, Type typeOfT,
      com.brarofen.gson.o context) {
    // Builds the Date straight from json.d(), with no check of the element first.
    return new Date(json.d());
  }

}
