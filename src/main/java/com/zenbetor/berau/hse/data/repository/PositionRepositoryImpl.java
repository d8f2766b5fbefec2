/*
 * Loads active coaching positions from the coaching_position table in id order and maps each row
 * to a DataCoachingPosition. findAll opens a readable database from DBHelper, runs every cursor
 * row through parseCursor and closes the cursor. Any exception is logged with Timber, and the list
 * gathered up to that point is returned.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PositionRepositoryImpl implements PositionRepository {
    private DBHelper db;
    private static final String TABLE_NAME = "coaching_position";

    public PositionRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataCoachingPosition> findAll() {
        // Inactive positions are excluded, and ascending id fixes the order of the returned list.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE is_active == 1 ORDER BY id ASC";
        List<DataCoachingPosition> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                items.add(parseCursor(c));
                c.moveToNext();
            }
            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return items;
    }

    @Override
    public DataCoachingPosition parseCursor(Cursor c) {
        DataCoachingPosition dataCoachingPosition = new DataCoachingPosition();
        dataCoachingPosition.setId(c.getInt(c.getColumnIndex("id")));
        dataCoachingPosition.setName(c.getString(c.getColumnIndex("pos_name")));
        dataCoachingPosition.setDescription(c.getString(c.getColumnIndex("pos_desc")));
        dataCoachingPosition.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        dataCoachingPosition.setSidDepartmentId(c.getInt(c.getColumnIndex("sid_department_id")));
        return dataCoachingPosition;
    }
}
