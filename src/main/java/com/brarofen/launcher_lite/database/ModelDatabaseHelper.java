/*
 * Opens launcher_lite.db at schema version 2 and defines two tables: apps, keyed by package name,
 * and groups, with an autoincrement local _id and an indexed server group_id. Any version change,
 * up or down, drops both tables and recreates them, so all stored rows are lost.
 */
package com.brarofen.launcher_lite.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ModelDatabaseHelper extends SQLiteOpenHelper {

  final ModelDatabase database;

  ModelDatabaseHelper(ModelDatabase database, Context context) {
    super(context, "launcher_lite.db", null, 2);
    this.database = database;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    createTables(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    dropAndRecreate(db);
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    dropAndRecreate(db);
  }

  private void createTables(SQLiteDatabase db) {
    // package_name is the primary key, so inserting a package already present fails and
    // ModelDatabase.insert returns false.
    db.execSQL("CREATE TABLE IF NOT EXISTS apps (package_name TEXT NOT NULL PRIMARY KEY," +
        "title TEXT," +
        "icon TEXT," +
        "style INTEGER DEFAULT -1," +
        "is_followed INTEGER DEFAULT 0" +
        ")");
    db.execSQL("CREATE TABLE IF NOT EXISTS groups (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "group_id INTEGER," +
        "title TEXT," +
        "sub_title TEXT," +
        "icon TEXT," +
        "cover TEXT," +
        "pns TEXT," +
        "style INTEGER DEFAULT -1," +
        "is_user_created INTEGER DEFAULT 0" +
        ")");
    // A plain, non-unique index that serves updateGroup's group_id lookups.
    db.execSQL("CREATE INDEX IF NOT EXISTS group_id_index ON groups(group_id)");
  }

  private void dropAndRecreate(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS apps");
    db.execSQL("DROP TABLE IF EXISTS groups");
    createTables(db);
  }

}
