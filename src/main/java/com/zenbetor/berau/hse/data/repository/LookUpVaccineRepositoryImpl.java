/*
 * Serves the vaccine lookup table m_vaccine_lookup from SQLite, using the same parent and child
 * layout as the OAK lookups: rows link to a parent through parent_id, and parents carry a code.
 * findAll lists every active row, parents and children alike; findByCode lists the active children
 * of a coded parent; findById returns one active row. Each method runs its query, feeds every row
 * to parseCursor and closes the cursor. If anything throws, it logs the exception with Timber and
 * returns what it has so far.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccineLookup;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class LookUpVaccineRepositoryImpl implements LookUpVaccineRepository {
    private final static String TABLE_NAME = "m_vaccine_lookup";
    private DBHelper db;

    public LookUpVaccineRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataVaccineLookup> findAll() {
        // There is no parent filter, so top-level code entries and their children come back
        // together in id order.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE is_active == 1 ORDER BY id";
        List<DataVaccineLookup> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DataVaccineLookup data = parseCursor(cursor);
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
    public List<DataVaccineLookup> findByCode(String code) {
        // A code with no row, or a parent with no active children, yields an empty list, never
        // null. The is_active filter applies only to the children, so an inactive parent still
        // lists its active children.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE parent_id IN (SELECT id FROM " + TABLE_NAME + " WHERE code = ?) AND is_active == 1 ORDER BY id";
        List<DataVaccineLookup> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, new String[]{code});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DataVaccineLookup data = parseCursor(cursor);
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
    public DataVaccineLookup findById(int idLookUp) {
        // Returns null when the id is unknown or inactive, or when the query throws.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id == "+ idLookUp + " AND is_active == 1";
        List<DataVaccineLookup> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataVaccineLookup data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        if (results.size() == 0) {
            return null;
        }
        return results.get(0);
    }

    @Override
    public DataVaccineLookup parseCursor(Cursor cursor) {
        DataVaccineLookup item = new DataVaccineLookup();

        item.setId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        item.setCode(cursor.getString(cursor.getColumnIndex("code")));
        item.setName(cursor.getString(cursor.getColumnIndex("name")));
        item.setShortName(cursor.getString(cursor.getColumnIndex("short_name")));
        item.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        item.setSortOder(cursor.getInt(cursor.getColumnIndex("sort_order")));

        return item;
    }
}
