/*
 * Reads location detail rows, the ones with id_tipe 300, from the local SQLite table m_lokasi and
 * turns each into a DataLocationDetail. Both finders build their SQL by concatenation, walk the
 * cursor from first row to last through parseCursor, close it and return what they collected. Any
 * exception is logged at warn level, and the rows read before it are kept.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationDetailRepositoryImpl implements LocationDetailRepository {
    /**
     * LocationRepositoryImpl reads the same table for id_tipe 200 rows, so every query here
     * filters on id_tipe to keep the two kinds apart.
     */
    private static final String TABLE_NAME = "m_lokasi";
    private DBHelper db;

    public LocationDetailRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataLocationDetail> findAllByLocation(Integer locationId) {
        // Lists the children of one location. A locationId of 12 selects active type-300 rows
        // whose id_parent is 12, sorted by nama. A null id becomes the text null and matches no
        // rows.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id_tipe=300 AND id_parent=" + locationId + " AND is_active = 1 ORDER BY nama ASC ";
        List<DataLocationDetail> results = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // never runs and an empty list is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataLocationDetail data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }
        return results;
    }

    @Override
    public DataLocationDetail findLocationDetailById(Integer locationDetailId) {
        // There is no type filter here, so any active row with this id is returned whatever its
        // id_tipe. Only the first row is used.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + locationDetailId + " AND is_active == 1";
        List<DataLocationDetail> list = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataLocationDetail data = parseCursor(cursor);
                list.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }

        } catch (Exception e) {
            Timber.w(e);
        }

        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    @Override
    public DataLocationDetail parseCursor(Cursor cursor) {
        DataLocationDetail detail = new DataLocationDetail();
        detail.setId(cursor.getInt(cursor.getColumnIndex("id")));
        detail.setName(cursor.getString(cursor.getColumnIndex("nama")));
        detail.setAbbreviation(cursor.getString(cursor.getColumnIndex("singkatan")));
        detail.setIsActive(cursor.getInt(cursor.getColumnIndex("is_active")));
        return detail;
    }
}
