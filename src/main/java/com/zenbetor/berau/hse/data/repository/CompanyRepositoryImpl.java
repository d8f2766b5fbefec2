/*
 * Reads company rows from the SQLite table m_perusahaan, keeping only rows with is_active equal to
 * 1. findAll returns them sorted by nama and findById returns the first match or null. Both walk a
 * cursor and map each row with parseCursor.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataCompany;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CompanyRepositoryImpl implements CompanyRepository {
    private static final String TABLE_NAME = "m_perusahaan";
    private DBHelper db;


    public CompanyRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataCompany> findAll() {
        List<DataCompany> companyList = new ArrayList<>();
        try {
            // Sorted by nama. An empty table gives an empty list, and an exception is logged and
            // the rows read before it are returned.
            String sql = "SELECT * FROM "+TABLE_NAME+" WHERE is_active == 1 ORDER BY nama ASC ";
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                companyList.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return companyList;
    }

    @Override
    public DataCompany findById(int id) {
        // The int id is spliced in directly, for example id == 12, and the is_active filter means
        // an inactive company is not found.
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE id == "+id+" AND is_active == 1";
        List<DataCompany> parses = new ArrayList<>();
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
        // Null when nothing matched or the query threw before any row was read.
        if (parses.size() == 0) {
            return null;
        } else {
            return parses.get(0);
        }
    }

    @Override
    public DataCompany parseCursor(Cursor cursor) {
        DataCompany dataCompany = new DataCompany();

        //Get Data dari cursor
        dataCompany.setId(cursor.getInt(cursor.getColumnIndex("id")));
        // kode, kode_nama and nama map to code, codeName and name; is_active is kept as an int,
        // which is 1 for rows from these queries.
        dataCompany.setCode(cursor.getString(cursor.getColumnIndex("kode")));
        dataCompany.setCodeName(cursor.getString(cursor.getColumnIndex("kode_nama")));
        dataCompany.setName(cursor.getString(cursor.getColumnIndex("nama")));
        dataCompany.setIsActive(cursor.getInt(cursor.getColumnIndex("is_active")));

        return dataCompany;
    }
}
