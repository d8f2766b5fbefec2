/*
 * Reads rows of the m_oak_jenis_alat_angkut table as DataJenisAngkut. findAll lists the active
 * rows for one id_type_of_tools_observe value sorted by name, and findByIdJenisAngkut returns one
 * active row by id or null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class JenisAngkutRepositoryImpl implements JenisAngkutRepository {
    private static final String TABLE_NAME = "m_oak_jenis_alat_angkut";
    private DBHelper db;

    public JenisAngkutRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataJenisAngkut> findAll(int idActivity) {
        // idActivity is matched against id_type_of_tools_observe, and is_active is compared with
        // the text literal '1'.
        String queryFind = "SELECT * FROM " + TABLE_NAME + " WHERE id_type_of_tools_observe == " + idActivity+" AND "  +
                "is_active = '1'"+"ORDER BY name ASC";
        List<DataJenisAngkut> listAll = new ArrayList<>();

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
    public DataJenisAngkut findByIdJenisAngkut(int idType) {
        // A row must have this id and is_active equal to 1; inactive rows are treated as absent.
        String queryFind = "SELECT * FROM " + TABLE_NAME + " WHERE id == " +idType+ " AND " +
                "is_active == 1";
        List<DataJenisAngkut> listData = new ArrayList<>();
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
    public DataJenisAngkut parseCursor(Cursor c) {
        DataJenisAngkut data = new DataJenisAngkut();

        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("name")));
        data.setDescription(c.getString(c.getColumnIndex("description")));
        // id_type_of_tools_observe is stored as IdActObserve, the same column that findAll filters
        // on.
        data.setIdActObserve(c.getInt(c.getColumnIndex("id_type_of_tools_observe")));

        return data;
    }
}
