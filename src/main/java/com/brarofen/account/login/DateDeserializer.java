/*
 * Gson deserializer that turns a JSON number into a java.util.Date, read as milliseconds since the
 * epoch; deserialize only forwards to the typed deserializeDate.
 */
package com.brarofen.account.login;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

class DateDeserializer implements JsonDeserializer {

  final LoginManager loginManager;

  DateDeserializer(LoginManager loginManager) {
    this.loginManager = loginManager;
  }

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // The raw JsonDeserializer signature returns Object, so the Date built by the typed helper is
    // handed back as Object. For example, 1000 gives one second after the epoch.
    return this.deserializeDate(json, typeOfT, context);
  }

  public Date deserializeDate(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) {
    // Builds the Date straight from json.getAsLong(), with no check of the element first.
    return new Date(json.getAsLong());
  }

}
