package org.spatialite.database;

import android.database.Cursor;

/**
 * Stand-in for android-spatialite's SQLiteDatabase (org.spatialite:android-spatialite), handing
 * each call on to Android's own android.database.sqlite.SQLiteDatabase. Android's SQLite has no
 * SpatiaLite extension, so SQL that uses the spatial functions (ST_GeomFromText, ST_Buffer,
 * ST_INTERSECTS, ...) fails with "no such function" here; they are not imitated.
 */
public class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
