/*
 * Reads active entries of the m_quick_action table and maps them to DataQuickAction objects. Both
 * queries open a readable database from DBHelper, feed each cursor row to parseCursor and close
 * the cursor. A failure is logged with Timber; after that, findAll returns what it collected and
 * findQuickActionById returns null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuickActionRepositoryImpl implements QuickActionRepository {
    private DBHelper db;
    private static final String TABLE_NAME = "m_quick_action";

    public QuickActionRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataQuickAction> findAll() {
        // Inactive actions are skipped, and ascending ids fix the order of the returned list.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE is_active == 1 ORDER BY id ASC ";
        List<DataQuickAction> items = new ArrayList<>();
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
    public DataQuickAction findQuickActionById(Integer quicActionId) {
        // The row must also be active, so an existing but inactive id yields null.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + quicActionId +
                " AND is_active == 1";
        List<DataQuickAction> items = new ArrayList<>();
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

        // Only the first parsed row is returned; null signals no match or a failed query.
        if (items.size() == 0) return null;
        else return items.get(0);
    }

    @Override
    public DataQuickAction parseCursor(Cursor c) {
        DataQuickAction dataQuickAction = new DataQuickAction();
        dataQuickAction.setId(c.getInt(c.getColumnIndex("id")));
        dataQuickAction.setName(c.getString(c.getColumnIndex("name")));
        dataQuickAction.setDescription(c.getString(c.getColumnIndex("description")));
        return dataQuickAction;
    }
}
