/*
 * Reads PJA rows from the local SQLite table m_pja and turns each cursor row into a DataPJA
 * through parseCursor. Every query method builds its SQL by concatenating the arguments into it.
 * It then opens a readable database from the shared DBHelper, walks the cursor from the first row
 * to past the last, and closes it. Failures are logged with Timber rather than thrown, so callers
 * receive an empty or partly filled list, or null from the single lookup.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataPJA;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PJARepositoryImpl implements PJARepository {

    private DBHelper db;
    private static final String TABLE_NAME = "m_pja";

    public PJARepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataPJA> findAllPjaBc(Integer siteId) {
        // Only active rows of the given site whose id_pja_type is 1 are returned. A null siteId is
        // spliced in as the text null, and an SQL comparison with NULL is never true, so the
        // result is then an empty list.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_site == " + siteId + " AND id_pja_type == 1 AND is_active == 1";
        List<DataPJA> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            // For an empty result moveToFirst finds no row and isAfterLast is already true, so the
            // loop is skipped and an empty list comes back.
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
    public List<DataPJA> findAllPjaBc(Integer siteId, Integer locationId) {
        // Narrows the site query to PJAs linked to locationId through m_pja_locations. Grouping by
        // p.id collapses a PJA with several matching link rows into one entry, and p.* keeps
        // parseCursor reading the m_pja columns.
        String query = "SELECT p.* FROM " + TABLE_NAME + " p" +
                " join m_pja_locations mpl on mpl.pja_id ==  p.id " +
                "WHERE id_site == " + siteId + " AND id_pja_type == 1 AND is_active == 1 and " +
                "mpl.location_id == " + locationId +
                " group by p.id";

        List<DataPJA> items = new ArrayList<>();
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
    public List<DataPJA> findAllPjaWorkFriend(Integer parentId) {
        // Active children of parentId with id_pja_type 2 or 3; no site filter applies here.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_parent == " + parentId + " AND id_pja_type IN(2,3) AND is_active == 1";
        List<DataPJA> items = new ArrayList<>();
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
    public DataPJA findPJAByID(Integer pjaId) {
        // An inactive PJA is not found even when the id exists.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + pjaId +
                " AND is_active == 1";
        List<DataPJA> items = new ArrayList<>();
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

        // Only the first row is used; a failed or empty query gives null.
        if (items.size() == 0) return null;
        else return items.get(0);
    }

    @Override
    public DataPJA parseCursor(Cursor c) {
        DataPJA dataPJA = new DataPJA();
        dataPJA.setId(c.getInt(c.getColumnIndex("id")));
        dataPJA.setName(c.getString(c.getColumnIndex("name")));
        dataPJA.setIdParent(c.getInt(c.getColumnIndex("id_parent")));
        dataPJA.setIdSite(c.getInt(c.getColumnIndex("id_site")));
        dataPJA.setIdPjaType(c.getInt(c.getColumnIndex("id_pja_type")));
        dataPJA.setIsActive(c.getInt(c.getColumnIndex("is_active")));
        return dataPJA;
    }
}
