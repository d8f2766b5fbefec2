package org.spatialite.database;

import android.database.Cursor;

/**
 * Stand-in for android-spatialite's SQLiteDatabase (org.spatialite:android-spatialite), handing
 * each call on to Android's own android.database.sqlite.SQLiteDatabase. Android's SQLite has no
 * SpatiaLite extension, so the spatial functions the app's SQL uses (ST_GeomFromText,
 * ST_GeomFromWKB, ST_Buffer, ST_Intersects) are added as SQL functions worked out by
 * {@link SpatialFunctions}. Android lets an app add one-argument SQL functions only, so a query's
 * calls of them are rewritten to pass their arguments as one text (see SpatialFunctions.rewrite).
 */
public class SQLiteDatabase {
    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
        SpatialFunctions.register(db);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(SpatialFunctions.rewrite(sql), selectionArgs);
    }

    public void execSQL(String sql) {
        db.execSQL(SpatialFunctions.rewrite(sql));
    }
}
