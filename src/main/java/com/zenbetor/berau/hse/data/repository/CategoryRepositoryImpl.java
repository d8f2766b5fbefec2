/*
 * Reads category rows from the SQLite table m_kategori_tipe, limited to rows with is_active equal
 * to 1. Each query walks its cursor and passes every row to parseCursor, which maps the columns
 * nama and deskripsi onto name and description.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoryRepositoryImpl implements CategoryRepository{

    private static final String TABLE_NAME = "m_kategori_tipe";

    private DBHelper db;

    public CategoryRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataCategory> findAll() {
        List<DataCategory> parses = new ArrayList<>();
        try {
            // Sorted by nama; an exception is logged and the rows read so far are returned.
            String sql = "SELECT * FROM "+ TABLE_NAME +" WHERE is_active = '1'ORDER BY nama ASC";
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }

        return parses;

    }

    @Override
    public DataCategory findByIdCategory(int idCategory) {
        // idCategory is an int, so concatenating it yields a plain number, for example id == 5.
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE id == "+idCategory+" AND is_active == 1";
        List<DataCategory> parses = new ArrayList<>();
        try {
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        // The first row wins when several match; no match or a failed query gives null.
        if (parses.size() == 0) {
            return null;
        } else {
            return parses.get(0);
        }
    }

    @Override
    public DataCategory parseCursor(Cursor cursor) {

        DataCategory category = new DataCategory();
        category.setId(cursor.getInt(cursor.getColumnIndex("id")));
        category.setName(cursor.getString(cursor.getColumnIndex("nama")));
        category.setDescription(cursor.getString(cursor.getColumnIndex("deskripsi")));
        return category;
    }
}
