/*
 * Reads activity rows from the SQLite table m_oak_activity through a readable database from
 * DBHelper, keeping only rows with is_active set to 1. Both queries walk the cursor row by row and
 * hand each row to parseCursor, which maps the id, name and description columns into a
 * DataActivity.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ActivityRepositoryImpl implements ActivityRepository {

    private static final String TABLE_NAME = "m_oak_activity";

    private DBHelper db;

    public ActivityRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataActivity> findAll() {

        List<DataActivity> parses = new ArrayList<>();
        try {
            // Active rows in ascending id order; on an exception the warning is logged and the
            // rows parsed before it are returned.
            String sql = "SELECT * FROM "+ TABLE_NAME +" WHERE is_active = '1' ORDER BY id ASC";
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list comes back.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }


        return parses;
    }

    @Override
    public DataActivity findByIdActivity(int id_activity) {
        String sql = "SELECT * FROM "+TABLE_NAME+" "
                +"WHERE id == "+id_activity+" "
                +"AND is_active == 1";

        List<DataActivity> parses = new ArrayList<>();
        try {
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }

        // Only the first matching row is used; with no match, or a failed query, the result is
        // null.
        if (parses.size() == 0) {
            return null;
        } else {
            return parses.get(0);
        }
    }

    @Override
    public DataActivity parseCursor(Cursor cursor) {

        DataActivity dataActivity = new DataActivity();
        dataActivity.setId(cursor.getInt(cursor.getColumnIndex("id")));
        dataActivity.setName(cursor.getString(cursor.getColumnIndex("name")));
        dataActivity.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        return dataActivity;
    }
}
