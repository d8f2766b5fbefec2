/*
 * Opens an app SQLite database through Android's SQLiteOpenHelper, creating its table from a
 * caller-supplied statement and, on a version change, dropping and recreating it. The two-argument
 * constructor leaves both statements null, so create and upgrade do nothing and an existing file
 * opens as it is.
 */
package com.zenbetor.berau.hse.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private String createTableQuery;
    private String dropTableQuery;

    /**
     * Constructor for Database Helper
     *
     * @param context          : Context
     * @param dbname           : Name of database
     * @param createTableQuery : Table create query
     */
    public DBHelper(Context context, String dbname, String createTableQuery, String dropTableQuery) {
        // The version is fixed at 1, so onUpgrade runs only if this number is raised.
        super(context, dbname, null, 1);
        this.createTableQuery = createTableQuery;
        this.dropTableQuery = dropTableQuery;
    }

    /**
     * Constructor for Database Helper
     *
     * @param context : Context
     * @param dbname  : Name of database
     */
    public DBHelper(Context context, String dbname) {
        super(context, dbname, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (this.createTableQuery == null) {
            return;
        }
        // execSQL runs a single statement, so the create query must not hold several.
        db.execSQL(this.createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (dropTableQuery == null) {
            return;
        }
        db.execSQL(dropTableQuery);
        onCreate(db);
    }

    public SQLiteDatabase getDatabase(DBType dbType) {
        // Any value other than READABLE, null included, gives a writable handle.
        if (dbType == DBType.READABLE) {
            return this.getReadableDatabase();
        } else {
            return this.getWritableDatabase();
        }
    }

}
