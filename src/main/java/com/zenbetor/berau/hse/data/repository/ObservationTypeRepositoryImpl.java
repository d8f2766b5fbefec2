/*
 * Reads rows of m_obyek_observasi into DataObservationType models. findAll returns every row
 * sorted by sort_order, and findByObjectId matches id_obyek and returns the first hit or null.
 * Each method runs SQL on the readable database from DBHelper, walks the cursor calling
 * parseCursor for each row, closes the cursor and logs any exception with Timber instead of
 * throwing.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataObservationType;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObservationTypeRepositoryImpl implements ObservationTypeRepository {
    private static final String TABLE_NAME = "m_obyek_observasi";
    private DBHelper db;

    public ObservationTypeRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataObservationType> findAll() {
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY sort_order ASC ";
        List<DataObservationType> data = new ArrayList<DataObservationType>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(parseCursor(cursor));
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }
        return data;
    }

    @Override
    public DataObservationType findByObjectId(int id) {
        // The argument is compared with id_obyek, not with the row id. If one object has several
        // rows, only the first one SQLite returns is kept, and no ORDER BY fixes which row that
        // is.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_obyek = " + id;
        List<DataObservationType> data = new ArrayList<DataObservationType>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(parseCursor(cursor));
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        // Null means there is no row for that object, or that an exception struck before the first
        // row was read.
        if (data.size() == 0) {
            return null;
        }

        return data.get(0);
    }

    @Override
    public DataObservationType parseCursor(Cursor cursor) {
        DataObservationType model = new DataObservationType();
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setObjectId(cursor.getInt(cursor.getColumnIndex("id_obyek")));
        // sort_order, the column findAll sorts by, feeds setOrder; deskripsi feeds description and
        // catatan feeds note.
        model.setOrder(cursor.getInt(cursor.getColumnIndex("sort_order")));
        model.setDescription(cursor.getString(cursor.getColumnIndex("deskripsi")));
        model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        model.setNote(cursor.getString(cursor.getColumnIndex("catatan")));
        return model;
    }
}
