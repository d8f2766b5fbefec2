/*
 * Reads rows of m_observation_detil_mapping into DataObservationDetailMapping models; each row
 * pairs an object-detail id with an object-observation id and a note. findAll returns every row in
 * ascending order of the "order" column. findByIdMapping returns the first row with a given id, or
 * null. Both run SQL on DBHelper's readable database, map rows through parseCursor and log
 * exceptions with Timber instead of throwing. Neither query filters on an active flag.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObservationDetailRepositoryImpl implements ObservationDetailRepository {
    private static final String TABLE_NAME = "m_observation_detil_mapping";
    private DBHelper db;

    public ObservationDetailRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataObservationDetailMapping> findAll() {
        // order is an SQL keyword, so the column name is double-quoted to be read as an
        // identifier.
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY \"order\" ASC ";
        List<DataObservationDetailMapping> data = new ArrayList<DataObservationDetailMapping>();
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
    public DataObservationDetailMapping findByIdMapping(int id) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id = " + id;
        List<DataObservationDetailMapping> data = new ArrayList<DataObservationDetailMapping>();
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

        // Null is returned when no row has that id, or when an exception struck before the first
        // row was read.
        if (data.size() == 0) {
            return null;
        }

        return data.get(0);
    }

    @Override
    public DataObservationDetailMapping parseCursor(Cursor cursor) {
        DataObservationDetailMapping model = new DataObservationDetailMapping();
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        // The table column is spelled id_object_detil, and its value goes into setIdObjectDetail.
        model.setIdObjectDetail(cursor.getInt(cursor.getColumnIndex("id_object_detil")));
        model.setIdObjectObservation(cursor.getInt(cursor.getColumnIndex("id_object_observation")));
        model.setNote(cursor.getString(cursor.getColumnIndex("note")));
        return model;
    }
}
