/*
 * Reads active rows of the m_obyek SQLite table into DataObject models, using the readable
 * database from the shared DBHelper. findAll lists every active row of one data source sorted by
 * nama, and findObjectById returns the first active row with a given id. Both walk the cursor and
 * hand each row to parseCursor. Exceptions are logged with Timber and never rethrown, so callers
 * get an empty or partial list, or null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObjectRepositoryImpl implements ObjectRepository {
    private static final String TABLE_NAME = "m_obyek";
    private DBHelper db;

    public ObjectRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataObject> findAll(Integer idSumberData) {
        // A null idSumberData turns into the text "id_sumberdata=null", which SQLite matches
        // against no row, so an empty list comes back.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_sumberdata=" + idSumberData + " AND is_active == 1 ORDER BY nama ASC ";
        List<DataObject> data = new ArrayList<DataObject>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            // On an empty result isAfterLast is already true after moveToFirst, so the loop body
            // never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(parseCursor(cursor));
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // Rows parsed before the exception stay in data and are still returned.
            Timber.w(e);
        }
        return data;
    }

    @Override
    public DataObject findObjectById(Integer idObject) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + idObject + " AND is_active == 1";
        List<DataObject> data = new ArrayList<DataObject>();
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

        // No active row with that id gives null; if several rows matched, only the first in cursor
        // order is used.
        if (data.size() == 0) {
            return null;
        }

        return data.get(0);
    }

    @Override
    public DataObject parseCursor(Cursor cursor) {
        DataObject model = new DataObject();
        // Only the id, nama and id_sumberdata columns are read, by name, and the cursor must
        // already be positioned on a row.
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setName(cursor.getString(cursor.getColumnIndex("nama")));
        model.setDataSourceId(cursor.getInt(cursor.getColumnIndex("id_sumberdata")));
        return model;
    }


}
