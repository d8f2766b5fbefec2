/*
 * Reads rows of the m_oak_alat_angkat table as DataJenisAngkat. findAll lists the active rows for
 * one id_type_of_conveyance_observe value sorted by name, and findByIdJenisAngkat returns one
 * active row by id or null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class JenisAngkatRepositoryImpl implements JenisAngkatRepository {
    private static final String TABLE_NAME = "m_oak_alat_angkat";
    private DBHelper db;

    public JenisAngkatRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataJenisAngkat> findAll(int idActivity) {
        // idActivity is matched against id_type_of_conveyance_observe, and is_active is compared
        // with the text literal '1'.
        String queryFind = "SELECT * FROM " + TABLE_NAME + " WHERE id_type_of_conveyance_observe == " + idActivity+" AND "  +
                "is_active = '1'"+"ORDER BY name ASC";
        List<DataJenisAngkat> listAll = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(queryFind, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listAll.add(parseCursor(cursor));
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            // Errors are logged, and the rows read before the failure are still returned.
            Timber.w(e);
        }

        return listAll;
    }

    @Override
    public DataJenisAngkat findByIdJenisAngkat(int idJenisAngkat) {
        // A row must have this id and is_active equal to 1; inactive rows are treated as absent.
        String queryFind = "SELECT * FROM " + TABLE_NAME + " WHERE id == " +idJenisAngkat  + " AND " +
                "is_active == 1";
        List<DataJenisAngkat> listData = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(queryFind, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                listData.add(parseCursor(cursor));
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            Timber.w(e);
        }
        // Null covers both the case where no active row has this id and a failed query; otherwise
        // the first row read is returned.
        if (listData.size() == 0) {
            return null;
        } else {
            return listData.get(0);
        }
    }

    @Override
    public DataJenisAngkat parseCursor(Cursor c) {
        DataJenisAngkat data = new DataJenisAngkat();

        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("name")));
        data.setDescription(c.getString(c.getColumnIndex("description")));
        // id_type_of_conveyance_observe is stored as IdActObserve, the same column that findAll
        // filters on.
        data.setIdActObserve(c.getInt(c.getColumnIndex("id_type_of_conveyance_observe")));

        return data;
    }
}
