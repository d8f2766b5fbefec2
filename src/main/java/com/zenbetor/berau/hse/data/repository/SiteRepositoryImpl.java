/*
 * Reads site records from the m_lokasi table into DataSite objects. Queries go through a readable
 * database from DBHelper, each cursor row is converted by parseCursor, and the cursor is closed
 * afterwards. Exceptions are logged with Timber, and callers get an empty or partial list, or
 * null, instead.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataSite;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SiteRepositoryImpl implements SiteRepository {

    private DBHelper db;
    private static final String TABLE_NAME = "m_lokasi";

    public SiteRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataSite> findAll() {
        // Only active rows whose id_tipe is 100 are listed. In SQLite a single = compares the same
        // way as ==.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                "id_tipe=100" +
                " AND is_active=1 ORDER BY id ASC ";
        List<DataSite> items = new ArrayList<>();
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

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public DataSite findBySiteId(Integer siteId) {
        // This lookup checks is_active but not id_tipe, so it can return an active m_lokasi row
        // that findAll would leave out.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + siteId +
                " AND is_active == 1";
        List<DataSite> items = new ArrayList<>();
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

        // Returns the first match or null; null also results when the query throws.
        if (items.size() == 0) return null;
        else return items.get(0);
    }

    @Override
    public DataSite parseCursor(Cursor c) {
        DataSite dataSite = new DataSite();
        dataSite.setId(c.getInt(c.getColumnIndex("id")));
        dataSite.setName(c.getString(c.getColumnIndex("nama")));
        dataSite.setAbbreviation(c.getString(c.getColumnIndex("singkatan")));
        dataSite.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        return dataSite;
    }
}
