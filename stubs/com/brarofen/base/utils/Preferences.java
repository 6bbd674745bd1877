// Stand-in for the maker's base library (com.brarofen.base): shared preferences that hold objects.
package com.brarofen.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A SharedPreferences file named by its id. Objects are stored Java-serialized, as Base64 text.
 */
public class Preferences {

  private final SharedPreferences preferences;

  private Preferences(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static Preferences getById(Context context, String id) {
    return new Preferences(context.getSharedPreferences(id, Context.MODE_PRIVATE));
  }

  public Editor edit() {
    return new Editor(preferences.edit());
  }

  /**
   * Returns the default when the key is missing or its value no longer reads as the given type.
   */
  public <T> T getObject(String key, Class<T> type, T defaultValue) {
    String text = preferences.getString(key, null);
    if (text == null) {
      return defaultValue;
    }
    try {
      ObjectInputStream in = new ObjectInputStream(
          new ByteArrayInputStream(android.util.Base64.decode(text, android.util.Base64.NO_WRAP)));
      try {
        return type.cast(in.readObject());
      } finally {
        in.close();
      }
    } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
      return defaultValue;
    }
  }

  /**
   * Changes are written by commit(), all at once.
   */
  public static class Editor {

    private final SharedPreferences.Editor editor;

    Editor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public Editor putObject(String key, Serializable value) {
      try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        editor.putString(key,
            android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP));
      } catch (IOException e) {
        throw new IllegalArgumentException("not serializable: " + key, e);
      }
      return this;
    }

    public Editor remove(String key) {
      editor.remove(key);
      return this;
    }

    public boolean commit() {
      return editor.commit();
    }
  }
}
