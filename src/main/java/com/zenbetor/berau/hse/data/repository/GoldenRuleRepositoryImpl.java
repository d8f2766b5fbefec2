/*
 * Reads golden rule records from the m_goldenrule table through DBHelper. findAll lists rows by
 * ascending id, findByIdGoldenRule fetches one active row, and both map rows with parseCursor.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoldenRuleRepositoryImpl implements GoldenRuleRepository {
    private static final String TABLE_NAME = "m_goldenrule";
    private DBHelper db;

    public GoldenRuleRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataGoldenRule> findAll() {
        List<DataGoldenRule> data = new ArrayList<>();
        try {
            // No is_active filter is applied here, so inactive rules are listed too, ordered by
            // id.
            String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY id ASC ";
            Cursor c = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                data.add(parseCursor(c));
                c.moveToNext();
            }

            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {
            // A query or read failure is logged, and the rows read so far, possibly none, are
            // returned.
            Timber.w(e);
        }

        return data;
    }

    @Override
    public DataGoldenRule findByIdGoldenRule(int idGoldenRule) {
        // Only a row with this id and is_active equal to 1 qualifies; in SQLite, == compares the
        // same way as =.
        String queryFind = "SELECT * FROM " + TABLE_NAME + " WHERE id == " + idGoldenRule + " AND " +
                "is_active == 1";
        List<DataGoldenRule> listData = new ArrayList<>();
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
        // Null means either no active row has this id or the query failed; if several rows
        // matched, the first one read is returned.
        if (listData.size() == 0) {
            return null;
        } else {
            return listData.get(0);
        }
    }


    @Override
    public DataGoldenRule parseCursor(Cursor c) {
        DataGoldenRule data = new DataGoldenRule();

        // Only id and the nama column are mapped; no other column of the row is read.
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setName(c.getString(c.getColumnIndex("nama")));
        return data;
    }
}
