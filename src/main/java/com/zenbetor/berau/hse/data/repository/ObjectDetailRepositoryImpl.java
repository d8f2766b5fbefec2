/*
 * Reads object detail rows from the SQLite table m_obyek_detil and maps them to DataObjectDetail.
 * Each row points both to an object through id_obyek and to a data source through id_sumberdata,
 * so the same rows can be listed either way, and a third finder fetches one row by id. All three
 * concatenate their SQL, read rows through parseCursor in a cursor loop, close the cursor and
 * return the result. Any exception is logged through Timber, and the rows read before it are kept.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObjectDetailRepositoryImpl implements ObjectDetailRepository {
    private static final String TABLE_NAME = "m_obyek_detil";
    private DBHelper db;

    public ObjectDetailRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataObjectDetail> findAllByObject(Integer objectId) {
        // The parameter is named objectId here but observeId in the interface; either way it is
        // matched against id_obyek. For example, 4 lists the active details of object 4 sorted by
        // nama. A null id matches no rows.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id_obyek=" + objectId + " AND is_active == 1 ORDER BY nama ASC ";
        List<DataObjectDetail> results = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataObjectDetail data = parseCursor(cursor);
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
    public List<DataObjectDetail> findAllBySource(Integer sourceId) {
        // Uses the same filter on id_sumberdata instead of id_obyek, so one detail row can appear
        // in both lists.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id_sumberdata=" + sourceId + " AND is_active == 1 ORDER BY nama ASC ";
        List<DataObjectDetail> results = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataObjectDetail data = parseCursor(cursor);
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
    public DataObjectDetail findByIdObjectDetail(Integer idObjectDetail) {
        // Only the first matching active row is kept. The method returns null when none is found
        // or the query fails.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id ==" + idObjectDetail + " AND is_active == 1";
        List<DataObjectDetail> list = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataObjectDetail data = parseCursor(cursor);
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
    public DataObjectDetail parseCursor(Cursor cursor) {
        DataObjectDetail detail = new DataObjectDetail();

        detail.setId(cursor.getInt(cursor.getColumnIndex("id")));
        detail.setName(cursor.getString(cursor.getColumnIndex("nama")));
        detail.setObjectId(cursor.getInt(cursor.getColumnIndex("id_obyek")));
        detail.setDataSourceId(cursor.getInt(cursor.getColumnIndex("id_sumberdata")));

        return detail;
    }
}
