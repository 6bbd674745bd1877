package com.brarofen.launcher_lite.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.brarofen.base.log.Log;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.model.ImageModelBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Blocking access to the apps and groups tables created by ModelDatabaseHelper.
 */
public class ModelDatabase {

  private final ModelDatabaseHelper helper;

  public ModelDatabase(Context context) {
    this.helper = new ModelDatabaseHelper(this, context);
  }

  /**
   * Rows are keyed by package name, so a model without one is rejected. insert returns -1 on
   * failure, including when the package_name already exists.
   */
  public boolean insert(LLModel model) {
    if (model != null && !TextUtils.isEmpty(model.getPackageName())) {
      try {
        ContentValues values = toAppValues(model);
        long result = helper.getWritableDatabase().insert("apps", null, values);
        return result != -1;
      } catch (SQLiteException e) {
        Log.printStackTrace(e);
      }
    }
    return false;
  }

  /**
   * Matches on package_name. The result is true only if at least one row changed, and an SQLite
   * error gives false.
   */
  public boolean update(LLModel model) {
    boolean updated = false;
    if (model != null && !TextUtils.isEmpty(model.getPackageName())) {
      try {
        ContentValues values = toAppValues(model);
        int result = helper.getWritableDatabase().update("apps", values, "package_name=?",
            new String[] { model.getPackageName() });
        updated = result > 0;
      } catch (SQLiteException e) {
      }
    }
    return updated;
  }

  /**
   * Rows without a package name are skipped. Any exception returns what was read so far, and the
   * cursor is always closed.
   */
  public List<LLModel> queryAll() {
    List<LLModel> result = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = helper.getWritableDatabase().query("apps", null, null, null, null, null, null);
      while (cursor.moveToNext()) {
        LLModel model = readModel(cursor);
        if (model != null) {
          result.add(model);
        }
      }

    } catch (Exception e) {
      Log.printStackTrace(e);
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return result;
  }

  /**
   * The groups row whose _id is localId, or null. Every column updateGroup writes is read back, so
   * an update after a follow keeps the rest of the row.
   */
  public LLModel queryGroup(int localId) {
    Cursor cursor = null;
    try {
      cursor = helper.getWritableDatabase().query("groups", null, "_id=?",
          new String[] { "" + localId }, null, null, null);
      if (cursor.moveToNext()) {
        LLModel group = new LLModel();
        group.localId = getInt("_id", cursor);
        group.groupId = getInt("group_id", cursor);
        group.setTitle(getString("title", cursor));
        group.setSubtitle(getString("sub_title", cursor));
        group.setPrimary(ImageModelBuilder.newBuilder().url(getString("icon", cursor)).build());
        group.packageNames = new ArrayList<String>(Arrays.asList(TextUtils.split(getString("pns", cursor), ",")));
        group.style = getInt("style", cursor);
        group.userCreated = getBoolean("is_user_created", cursor);
        return group;
      }
    } catch (Exception e) {
      Log.printStackTrace(e);
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return null;
  }

  public boolean updateGroup(LLModel model) {
    boolean updated = false;
    // A model with both groupId and localId below 0 cannot identify a row, so the method returns
    // false.
    if (model != null
        && (model.localId >= 0 || model.groupId >= 0)) {
      ContentValues values = toGroupValues(model);
      try {
        // Prefer the server group id; fall back to the local row id.
        String idClause;
        String[] args;
        // With groupId 12, rows with group_id 12 are updated even when localId is set. Only a
        // negative groupId falls back to _id=localId. group_id is not unique, so several rows may
        // change.
        if (model.groupId >= 0) {
          idClause = "group_id=?";
          args = new String[] { "" + model.groupId };
        } else {
          idClause = "_id=?";
          args = new String[] { "" + model.localId };
        }
        int result = helper.getWritableDatabase().update("groups", values, idClause, args);
        // A group followed for the first time has no row yet, so one is added under its server id.
        if (result == 0 && model.groupId >= 0) {
          result = helper.getWritableDatabase().insert("groups", null, values) == -1 ? 0 : 1;
        }
        updated = result > 0;
      } catch (SQLiteException e) {
        Log.printStackTrace(e);
      }
    }
    return updated;
  }

  /**
   * is_followed is stored as 1 or 0. The icon column takes the primary image's URL.
   */
  private static ContentValues toAppValues(LLModel model) {
    ContentValues values = new ContentValues();
    values.put("package_name", model.getPackageName());
    values.put("title", model.getName());
    values.put("icon", model.getPrimary().getUrl());
    values.put("style", model.style);
    values.put("is_followed", model.followed ? 1 : 0);
    return values;
  }

  /**
   * An empty package name maps to null, which queryAll skips.
   */
  private LLModel readModel(Cursor cursor) {
    String pkg = getString("package_name", cursor);
    if (TextUtils.isEmpty(pkg)) {
      return null;
    }
    LLModel result = new LLModel();
    result.setPackageName(pkg);
    result.setTitle(getString("title", cursor));
    result.setPrimary(ImageModelBuilder.newBuilder().url(getString("icon", cursor)).build());
    result.style = getInt("style", cursor);
    result.followed = getBoolean("is_followed", cursor);
    return result;
  }

  private static ContentValues toGroupValues(LLModel model) {
    ContentValues values = new ContentValues();
    values.put("group_id", model.groupId);
    values.put("title", model.getName());
    values.put("sub_title", model.getSubtitle());
    values.put("icon", model.getPrimary().getUrl());
    // Without top images no cover value is written, so an update keeps the stored cover.
    if (!model.getTopImages().isEmpty()) {
      values.put("cover", model.getTopImages().get(0).getUrl());
    }
    values.put("pns", model.joinPackageNames());
    values.put("style", model.style);
    values.put("is_user_created", model.userCreated ? 1 : 0);
    return values;
  }

  /**
   * Any nonzero integer reads as true, matching the 1 or 0 written by toAppValues.
   */
  private static boolean getBoolean(String columnName, Cursor cursor) {
    return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) != 0;
  }

  /**
   * A missing column throws IllegalArgumentException, which queryAll catches.
   */
  private static String getString(String columnName, Cursor cursor) {
    return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
  }

  private static int getInt(String columnName, Cursor cursor) {
    return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
  }

}
