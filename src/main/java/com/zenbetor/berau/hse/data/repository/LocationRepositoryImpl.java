/*
 * Reads location rows, the ones with id_tipe 200, from the SQLite table m_lokasi and maps each to
 * a DataLocation. Each finder concatenates its SQL, reads every cursor row through parseCursor,
 * closes the cursor and returns the collected rows. An exception is logged through Timber, and
 * whatever was read before it is returned.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataLocation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LocationRepositoryImpl implements LocationRepository {
    /**
     * This is the same table as LocationDetailRepositoryImpl uses. id_tipe keeps locations (200)
     * apart from location details (300).
     */
    private static final String TABLE_NAME = "m_lokasi";
    private DBHelper db;

    public LocationRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataLocation> findAll(Integer siteId) {
        // Lists the locations of one site. A siteId of 5 selects active type-200 rows with
        // id_parent 5, ordered by nama, so detail rows stored under a location never appear.
        String sql = "SELECT * FROM " + TABLE_NAME + "  WHERE id_tipe=200 AND is_active=1 AND id_parent=" + siteId + " ORDER BY nama ASC ";
        List<DataLocation> results = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataLocation data = parseCursor(cursor);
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
    public DataLocation findLocationById(Integer locationId) {
        // Matches on id alone, so an active row of any id_tipe can come back as a DataLocation.
        // The method returns null when no active row has this id.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + locationId + " AND is_active == 1";
        List<DataLocation> list = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataLocation data = parseCursor(cursor);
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
    public DataLocation parseCursor(Cursor cursor) {
        DataLocation location = new DataLocation();
        location.setId(cursor.getInt(cursor.getColumnIndex("id")));
        location.setName(cursor.getString(cursor.getColumnIndex("nama")));
        location.setAbbreviation(cursor.getString(cursor.getColumnIndex("singkatan")));
        location.setIsActive(cursor.getInt(cursor.getColumnIndex("is_active")));
        return location;
    }
}
