/*
 * Looks up key/value settings in the SQLite table sys_hse_config and returns one DataConfig or
 * null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataConfig;

import timber.log.Timber;

public class ConfigRepositoryImpl implements ConfigRepository {

    private final static String TABLE_HSE_CONFIG = "sys_hse_config";

    private DBHelper db;

    public ConfigRepositoryImpl(DBHelper db) {
        this.db = db;
    }


    @Override
    public DataConfig findByKey(String key) {
        // The key is bound as a parameter, not spliced into the SQL.
        String sql = "SELECT * FROM "+TABLE_HSE_CONFIG+" WHERE "+TABLE_HSE_CONFIG+".key == ?";
        DataConfig dataConfig = null;
        Cursor mCursor = null;
        try {
            // String.valueOf turns a null key into the text null, so that text is searched for
            // instead of binding a null argument.
            mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, new String[]{String.valueOf(key)});
            mCursor.moveToFirst();
            // With no matching row the cursor has no current row, so reading it throws; that is
            // logged and null is returned. With several matches only the first is used.
            dataConfig = parseCursor(mCursor);
        } catch (Exception ex) {
            Timber.w(ex);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return dataConfig;
    }

    @Override
    public DataConfig parseCursor(Cursor cursor) {
        DataConfig dataConfig = new DataConfig();

        //Get Data dari cursor
        dataConfig.setKey(cursor.getString(cursor.getColumnIndex("key")));
        dataConfig.setValue(cursor.getString(cursor.getColumnIndex("value")));

        return dataConfig;
    }
}
